/*
 * Shows one screen where the user picks an engine type and a car problem from two dropdowns, then
 * presses a button to get a text answer that can also be read aloud by the platform text-to-speech
 * engine. onCreate fills the problem dropdown, wires the button and the engine-type listener, then
 * starts the speech engine, which reports back asynchronously. Each click reads both selections
 * and runs a chain of independent exact-text comparisons that assign strMainMessage. It shows that
 * text in the result label and, when the voice switch is on, speaks it. The engine-type listener
 * clears the label but leaves strMainMessage as it is, and a configuration change writes that
 * stored value back into the label.
 */
package com.elrano.carproblemsolver;

import android.content.res.Configuration;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The view fields are filled by findViewById and several are looked up again on each use, so they
 * always point at views of the current content layout; strMainMessage is the only state carried
 * from one click to the next.
 */
public class MainActivity extends AppCompatActivity  {

/**
 * Created at the end of onCreate and shut down in onDestroy; the click handler speaks through it,
 * and an ERROR result from speak is only logged, never shown to the user.
 */
private TextToSpeech textToSpeech;
        private Button btn;
        /**
         * Bound in onCreate to the same result view id as lblRes, so both fields refer to one
         * TextView.
         */
        private TextView editText;
        /**
         * spinner1 is the engine-type dropdown (cbEngineType) and spinner2 the problem dropdown
         * (cbProblem); both setup methods assign them, so either setup method may run first.
         */
        private Spinner spinner1, spinner2;
        private Button btnSubmit;

        /**
         * Result label; onCreate, both listeners and onConfigurationChanged reassign it, always
         * from the same view id, before writing to it.
         */
        TextView lblRes;
        TextView lblSelProblem;
        TextView lblSelProblemTitle;

        /**
         * Holds the last answer shown; it is never reset between clicks, so every problem in the
         * list needs its own branch below.
         */
        String strMainMessage = "";

        /**
         * Looked up from cbEngineType on every click, so it is the same view as spinner1; it is
         * used only to build the title text.
         */
        Spinner cbSelEngineType;

        @ Override
        protected void onCreate(Bundle savedInstanceState) {
                // The base class must run first, and the layout must be set before any
                // findViewById below, or every lookup would return null.
                super.onCreate(savedInstanceState);
                setContentView(R.layout.activity_main);
                Toolbar toolbar = findViewById(R.id.toolbar);
                // Installing the toolbar as the action bar is what gives onCreateOptionsMenu a bar
                // to put the menu_main items on.
                setSupportActionBar(toolbar);

                lblRes = findViewById(R.id.lblRes);
                // Lets the label scroll its own text, since several answers span more than one
                // paragraph.
                lblRes.setMovementMethod(new ScrollingMovementMethod());

                // The click handler reads spinner2's selection only when a click arrives, so the
                // problem list just has to be in place before the first press.
                addItemsOnSpinner2();
                addListenerOnButton();
                addListenerOnSpinnerItemSelection();

                // Same view as lblRes; this field is not written to anywhere else in this class.
                editText = findViewById(R.id.lblRes);
                // Binding to the speech engine does not finish inside the constructor; onInit is
                // called later with the outcome. The click handler reads textToSpeech, which is
                // assigned here before onCreate returns and so before any click can be handled.
                textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
                        @ Override
                        public void onInit(int status) {
                                if (status == TextToSpeech.SUCCESS) {
                                        // setLanguage reports the outcome as a return code rather
                                        // than an exception; missing data or an unsupported
                                        // language is only logged, and nothing here disables the
                                        // voice switch.
                                        int result = textToSpeech.setLanguage(Locale.US);
                                        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                                                Log.e("TTS", "The Language is not supported!");
                                        } else {
                                                Log.i("TTS", "Language Supported.");
                                        }
                                        // Logged whenever status is SUCCESS, including after a
                                        // language error was logged just above.
                                        Log.i("TTS", "Initialization success.");
                                } else {
                                        // Failure is shown to the user as a short toast; the field
                                        // is not cleared, so the click handler still calls speak
                                        // on this instance and logs any ERROR it returns.
                                        Toast.makeText(getApplicationContext(), "TTS Initialization failed!", Toast.LENGTH_SHORT).show();
                                }
                        }
                });


        }

        @ Override
        protected void onDestroy() {
                // Releases the speech engine binding before the base class tears the activity
                // down; the instance is not meant to be used after shutdown.
                textToSpeech.shutdown();
                super.onDestroy();
        }

        @ Override
        public boolean onCreateOptionsMenu(Menu menu) {
                // Inflate the menu; this adds items to the action bar if it is present.
                getMenuInflater().inflate(R.menu.menu_main, menu);
                // Returning true is what makes the inflated menu show.
                return true;
        }

        @ Override
        public boolean onOptionsItemSelected(MenuItem item) {
                item.getItemId();

                // Every item, whatever its id, falls through to the base class handling.
                return super.onOptionsItemSelected(item);
        }

        /**
         * Fills the problem dropdown with a fixed list of descriptions, in the order they are
         * shown; the spinner selects the first entry by default once the adapter is set.
         */
        public void addItemsOnSpinner2() {
                spinner2 = findViewById(R.id.cbProblem);

                // Each entry is matched by exact String.equals in the click handler, so any change
                // to a text here, including spelling, the escaped quotes or spacing, needs the
                // same change in its branch there, or a click on it leaves strMainMessage at its
                // previous value.
                List < String > list = new ArrayList < String > ();

                list.add("\"Check engine\" light is on - when the engine is not running");
                list.add("\"Check engine\" light is on - when the engine is running");

                list.add("Car apparently very slightly slipping on dry surface");
                list.add("Brake light is on when moving - with no other lights on");
                list.add("Tyre pressure light is on - with no other lights on");
                list.add("Tyre pressure light is on - with multipurpose light on");

                list.add("Beeps when the car is running imediately after the car is taking speed");
                list.add("Loud beeps when the car is running immediately after normal beeps");
                list.add("Perioding taping noise coming from the upper part of the car at certain car speeds");

                list.add("The wheels often lose grip when leaving from complete stop at low speed");
                list.add("Brake distance is longer than expected on dry surface");
                list.add("Brake distance is longer than expected on wet surface");
                list.add("Car slipping sideways on partially snowy roads");
                list.add("Car slipping sideways on partially ice covered roads");
                list.add("Car slipping sideways on water covered roads when braking");
                list.add("Car slipping sideways on hard braking when on dry roads");
                list.add("Loader tyre noise than expected at high speed on dry rooads");

                list.add("Engine stops abnormally when driving at very low speeds");
                list.add("Engine vibrating abnormally on low RPM");
                list.add("Engine RPM variating on idle speed");
                list.add("Engine RPM higher than expected on when car is stopped and the weather is freezing");

                list.add("White smoke on exhaust");
                list.add("Blue smoke on exhaust");
                list.add("Black smoke on exhaust");

                list.add("Check oil light is on");

                list.add("The windshield is covered in thin ice");
                list.add("The windshield is covered in thick ice");
                list.add("The windshield has thin scratches");
                list.add("The windshield has a small crack in it");
                list.add("The windshield has a large crack in it");
                list.add("The engine does not start and the on-board lights turn pale when starting the engine");

                // simple_spinner_item renders the closed spinner and the dropdown resource renders
                // the open list; both are platform layouts with a single text view, filled from
                // each String.
                ArrayAdapter < String > dataAdapter = new ArrayAdapter < String > (this,
                        android.R.layout.simple_spinner_item, list);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                // Until the adapter is set the spinner has no items, so getSelectedItem returns
                // null and the click handler would see the text null.
                spinner2.setAdapter(dataAdapter);

        }

        // clear the result whenever the engine type selection changes
        public void addListenerOnSpinnerItemSelection() {
                // Assigned here as well, so the listener works whether or not addListenerOnButton
                // ran first.
                spinner1 = findViewById(R.id.cbEngineType);
                spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @ Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // Only the label is cleared; strMainMessage keeps the last answer,
                                // so a later configuration change in onConfigurationChanged writes
                                // that older answer back even after a different engine type was
                                // picked.
                                Log.i("Selected item : ", spinner1.getSelectedItem().toString());
                                // Reassigned because lblRes is a field shared with the click
                                // handler and onConfigurationChanged, which all look it up again
                                // before writing.
                                lblRes = findViewById(R.id.lblRes);
                                lblRes.setText("");
                        }

                        @ Override
                        public void onNothingSelected(AdapterView<?> parent) {
                                // Losing the selection blanks the answer the same way a new
                                // selection does.
                                Log.i("Nothing", spinner1.getSelectedItem().toString());
                                lblRes = findViewById(R.id.lblRes);
                                lblRes.setText("");
                        }
                });
        }

        // get the selected dropdown list value
        public void addListenerOnButton() {

                // The dropdowns and the button must exist in the inflated layout; the handler
                // below reads the spinner selections only when clicked, so it always uses the
                // current choices, not those present at setup.
                spinner1 = findViewById(R.id.cbEngineType);
                spinner2 = findViewById(R.id.cbProblem);
                btnSubmit = findViewById(R.id.btnSubmit);

                // All answer logic runs inside this handler on the main thread each time the
                // button is pressed.
                btnSubmit.setOnClickListener(new View.OnClickListener() {

                        @ Override
                        public void onClick(View v) {

                                // Views are looked up again on every click; cbSelEngineType ends
                                // up holding the same view as spinner1.
                                lblRes = findViewById(R.id.lblRes);
                                lblSelProblem = findViewById(R.id.lblSelProblem);
                                cbSelEngineType = findViewById(R.id.cbEngineType);
                                lblSelProblemTitle = findViewById(R.id.lblSelProblemTitle);

                                // String.valueOf turns a null selection into the text null, which
                                // matches no branch below, so the label would then show whatever
                                // strMainMessage already held.
                                String strSelEngine = String.valueOf(spinner1.getSelectedItem());
                                String strSelProblem = String.valueOf(spinner2.getSelectedItem());

                                lblSelProblem.setText(strSelProblem);
                                // If the engine item's text is Diesel, the title reads Selected
                                // problem for Diesel engine; a null item shows as null in that
                                // sentence.
                                lblSelProblemTitle.setText("Selected problem for " + cbSelEngineType.getSelectedItem() + " engine");
                                
                                // The checks are plain ifs, not else-if, so every condition is
                                // tested on each click and the last matching assignment wins. For
                                // White smoke on exhaust this short text is replaced by the priced
                                // text further down before anything is displayed.
                                if (strSelProblem.equals("White smoke on exhaust")) {
                                        strMainMessage = "The antifreeze liquid entered into the engine";
                                }
                                if (strSelProblem.equals("Black smoke on exhaust")) {
                                        // contains with the substring iesel is case-sensitive and
                                        // matches any engine name holding it, such as Diesel.
                                        // Tracing Diesel plus Black smoke: this branch assigns the
                                        // checklist, the later Black smoke branch replaces it with
                                        // the Price: expensive text, and the engine-type check at
                                        // the end replaces that with the not-implemented notice.
                                        if (strSelEngine.contains("iesel")) {
                                                strMainMessage = "Please verify: \n- the injectors\n- the air filter\n- the EGR valve\n- the injector pump";
                                        } else {
                                                strMainMessage = "Too much fuel to air ratio into the engine";
                                        }
                                }
                                if (strSelProblem.equals("Blue smoke on exhaust")) {
                                        strMainMessage = "The oil entered the into the engine";
                                }
                                if (strSelProblem.equals("Check engine light is on")) {
                                        strMainMessage = "Go to service as soon ad possible!";
                                }
                                if (strSelProblem.equals("Check oil light is on")) {
                                        strMainMessage = "Go to service and fill or replace engine oil";
                                }
                                // The same problem text is matched again further down, and that
                                // later priced answer is the one that reaches the label.
                                if (strSelProblem.equals("Car apparently very slightly slipping on dry surface")) {
                                        strMainMessage = "Check that the tires are worn or deflated";
                                }
                                if (strSelProblem.equals("Antifreeze light is on")) {
                                        strMainMessage = "Add antifreeze fluid to the container specified in the car manual";
                                }
                                if (strSelProblem.equals("Brake light is on")) {
                                        strMainMessage = "Check if the handbrake is lifted; lower the handbrake";
                                }
                                if (strSelProblem.equals("Overheating light is on")) {
                                        strMainMessage = "The engine is overheated; park the car and stop the engine, then allow to cool the engine down; after cooling of the car verify:\n- the coolant level\n- whether there are broken pipes or leakages in the cooling system\n- the water pump";
                                }
                                if (strSelProblem.equals("Tyre pressure light is on")) {
                                        strMainMessage = "Possible solutions:\n- the tyres must be inflated\n- the tyres sensors are broken\n- the board computer needs a reset to synchronize a new installed pressure sensor";
                                }
                                // Answers are joined from string pieces with CR-LF breaks; the
                                // label renders them as line breaks, and the same text goes to the
                                // speech engine when the voice switch is on.
                                if (strSelProblem.equals("\"Check engine\" light is on - when the engine is not running")) {
                                        strMainMessage = "Price: possible zero\r\n" +
                                                "\r\n" +
                                                "First start the engine. If after few seconds the \"Check engine\" light is still on then you should go to the service as soon as possible (case '1' ). if the \"Check engine\" control turns off after the engine start (case '2') then everything is ok, and this is a normal car operation. \r\n" +
                                                "\r\n" +
                                                "Info: normally some cars have the \"Check engine\" light on when the key is turned in the contact, but that is a normal car situation and everithing is ok in that case.";
                                }
                                if (strSelProblem.equals("\"Check engine\" light is on - when the engine is running")) {
                                        strMainMessage = "Price: medium to expensive\r\n" +
                                                "\r\n" +
                                                "You should go to the service as soon as possible. A better solution in that case is to stop and park the car and call a specialized service to ask them about possible repairs / solution in tha case. \r\n" +
                                                "\r\n" +
                                                "Note: if the \"Check engine\" control does not turns off after the engine start then there is a serius problem at the car's engine and specialized trained mechanics at car services can repair the problem. ";
                                }

                                // Overrides the shorter answer set for this problem earlier in the
                                // chain, because it comes later.
                                if (strSelProblem.equals("Car apparently very slightly slipping on dry surface")) {
                                        strMainMessage = "Price: zero to medium\r\n" +
                                                "\r\n" +
                                                "Possibility 1: the tyres ar deflated. Please inflate the tyres!\r\n" +
                                                "\r\n" +
                                                "Possibility 2: the tyres are worn out or old (above 4 years from the tyres's date of manufacturing, named DOT);    please replace the tyres with new tyres, it is safer that way for everybody!\r\n" +
                                                "\r\n" +
                                                "Possibility 3: you are running on winter tyres in the summer on in hot weather; please change the tyres";
                                }
                                // Matches the list entry text exactly, including the part after
                                // the dash; the shorter brake-light text tested earlier is a
                                // different string.
                                if (strSelProblem.equals("Brake light is on when moving - with no other lights on")) {
                                        strMainMessage = "Price: possible zero\r\n" +
                                                "\r\n" +
                                                "Possibility 1: the handbrake is on. You should release the handbrake imediatelly. If the car moves more easily afterwards than everything is ok\r\n" +
                                                "\r\n" +
                                                "Possibility 2: the wire that holds the handbrake under the car is stuck on. In that case you should stop the car and park it (best option), and call a specialized service. The car may need to be towed to service in this case";
                                }
                                // Of the two tyre-pressure entries, only the one with no other
                                // lights on leads here; the multipurpose-light variant has its own
                                // branch just below.
                                if (strSelProblem.equals("Tyre pressure light is on - with no other lights on")) {
                                        strMainMessage = "Price: zero to low\r\n" +
                                                "\r\n" +
                                                "At least one of the tyres is deflated. Please inflate the tyres. You can do that at some gas stations equiped with specialized air pumps (case '1'), or you can use a portable tyre inflater if you have (case '2')";
                                }
                                if (strSelProblem.equals("Tyre pressure light is on - with multipurpose light on")) {
                                        strMainMessage = "Price: medium\r\n" +
                                                "\r\n" +
                                                "Go to service to verify tyre pressure sensors";
                                }

                                if (strSelProblem.equals("Beeps when the car is running imediately after the car is taking speed")) {
                                        strMainMessage = "Price: possible zero\r\n" +
                                                "\r\n" +
                                                "Verify whether the handbrake is on";
                                }
                                if (strSelProblem.equals("Loud beeps when the car is running immediately after normal beeps")) {
                                        strMainMessage = "Price: possible zero\r\n" +
                                                "\r\n" +
                                                "Verify whether the handbrake is off and all the front persons are wearing the seatbelt";
                                }
                                if (strSelProblem.equals("Perioding taping noise coming from the upper part of the car at certain car speeds")) {
                                        strMainMessage = "Price: possible zero\r\n" +
                                                "\r\n" +
                                                "Verify that the radio antena is not too low and touching the car roof";
                                }
                                // These grip, braking, slipping and noise problems all lead to
                                // tyre advice that differs only in the season named, so a single
                                // problem's text can be changed without touching the others.
                                if (strSelProblem.equals("The wheels often lose grip when leaving from complete stop at low speed")) {
                                        strMainMessage = "Price: medium\r\n" +
                                                "\r\n" +
                                                "You have used tyres or tyres for another season that the current one; possibly you have to change the tyres";
                                }
                                if (strSelProblem.equals("Brake distance is longer than expected on dry surface")) {
                                        strMainMessage = "Price: medium\r\n" +
                                                "\r\n" +
                                                "You have used tyres or tyres for another season that the current one; possibly you have to change the tyres";
                                }
                                if (strSelProblem.equals("Brake distance is longer than expected on wet surface")) {
                                        strMainMessage = "Price: medium\r\n" +
                                                "\r\n" +
                                                "You have used tyres or tyres for summer season and it is winter; possibly you have to change the tyres";
                                }
                                if (strSelProblem.equals("Car slipping sideways on partially snowy roads")) {
                                        strMainMessage = "Price: medium\r\n" +
                                                "\r\n" +
                                                "You have used tyres or tyres for summer season; possibly you have to change the tyres";
                                }
                                if (strSelProblem.equals("Car slipping sideways on partially ice covered roads")) {
                                        strMainMessage = "Price: medium\r\n" +
                                                "\r\n" +
                                                "You have used tyres or tyres for summer season; possibly you have to change the tyres";
                                }
                                if (strSelProblem.equals("Car slipping sideways on water covered roads when braking")) {
                                        strMainMessage = "Price: medium\r\n" +
                                                "\r\n" +
                                                "You have used tyres or tyres for summer season; possibly you have to change the tyres";
                                }
                                if (strSelProblem.equals("Car slipping sideways on hard braking when on dry roads")) {
                                        strMainMessage = "Price: medium\r\n" +
                                                "\r\n" +
                                                "You have used tyres or tyres for another season than current season; possibly you have to change the tyres";
                                }
                                if (strSelProblem.equals("Loader tyre noise than expected at high speed on dry rooads")) {
                                        strMainMessage = "Price: medium\r\n" +
                                                "\r\n" +
                                                "You have winter tyres and it is warm or hot outside; possibly you have to change the tyres";
                                }

                                // Both low-speed engine problems here share the same pedal advice,
                                // each through its own exact match.
                                if (strSelProblem.equals("Engine stops abnormally when driving at very low speeds")) {
                                        strMainMessage = "Price: possible zero\r\n" +
                                                "\r\n" +
                                                "You are possibly pressing to low on the acceleration pedal; press harder even at lower speeds";
                                }
                                if (strSelProblem.equals("Engine vibrating abnormally on low RPM")) {
                                        strMainMessage = "Price: possible zero\r\n" +
                                                "\r\n" +
                                                "You are possibly pressing to low on the acceleration pedal; press harder even at lower speeds";
                                }
                                // Both idle-RPM answers describe normal behaviour, which is why
                                // they are priced at possible zero.
                                if (strSelProblem.equals("Engine RPM variating on idle speed")) {
                                        strMainMessage = "Price: possible zero\r\n" +
                                                "\r\n" +
                                                "The engine usually variates when idling, it is not always constant even at a new car; variations are usually somewhat rare";
                                }
                                if (strSelProblem.equals("Engine RPM higher than expected on when car is stopped and the weather is freezing")) {
                                        strMainMessage = "Price: possible zero\r\n" +
                                                "\r\n" +
                                                "The engine usually has higher RPM on idling when freezing outside, even on a new car";
                                }

                                // Last White smoke branch, so its priced text is what the label
                                // shows for that problem unless the engine-type check below
                                // replaces it.
                                if (strSelProblem.equals("White smoke on exhaust")) {
                                        strMainMessage = "Price: medium to expensive\r\n" +
                                                "\r\n" +
                                                "The antifreeze liquid entered into the engine. Go to service";
                                }
                                // Last Blue smoke branch; it replaces the shorter oil message set
                                // earlier in the chain.
                                if (strSelProblem.equals("Blue smoke on exhaust")) {
                                        strMainMessage = "Price: medium to expensive\r\n" +
                                                "\r\n" +
                                                "The oil entered into the engine. Go to service";
                                }
                                // For an engine name without iesel this replaces the fuel-to-air
                                // sentence set earlier, and for a diesel name it replaces the
                                // checklist the same way; either way the text shown lists both
                                // causes.
                                if (strSelProblem.equals("Black smoke on exhaust")) {
                                        strMainMessage = "Price: expensive\r\n" +
                                                "\r\n" +
                                                "Please verify the injectors, the air filter, the EGR valve, the injector pump. Can also be too much fuel to air ratio into the engine. Go to service";
                                }
                                // Repeats the earlier oil-light answer with a price line added,
                                // and this later one is what is shown.
                                if (strSelProblem.equals("Check oil light is on")) {
                                        strMainMessage = "Price: medium\r\n" +
                                                "\r\n" +
                                                "Go to service and fill or replace engine oil";
                                }

                                // The thin and thick ice answers differ in the waiting time, 10 to
                                // 20 against 20 to 40 minutes, and in the tool used to remove the
                                // ice.
                                if (strSelProblem.equals("The windshield is covered in thin ice")) {
                                        strMainMessage = "Price: usually free\r\n" +
                                                "\r\n" +
                                                "Start the engine, turn on the car heater, move later the air flow to the windshield (if the car has that option), and wait 10 to 20 minutes to warm up the windows, with the doors closed; when the ice starts to melt you can use a soft cloth to wipe it off.";
                                }
                                if (strSelProblem.equals("The windshield is covered in thick ice")) {
                                        strMainMessage = "Price: usually free\r\n" +
                                                "\r\n" +
                                                "Start the engine, turn on the car heater, move the air flow to the windshield (if the car has that option), and wait 20 to 40 minutes to warm up the windows, with the doors closed; when the ice starts to melt, remove it with an ice scraper.";
                                }
                                // The three windshield-damage answers rise in price from low to
                                // expensive as the damage grows from scratches to a large crack.
                                if (strSelProblem.equals("The windshield has thin scratches")) {
                                        strMainMessage = "Price: low\r\n" +
                                                "\r\n" +
                                                "Thin scratches can usually be polished out with a windshield polish, by yourself or at a service.";
                                }
                                if (strSelProblem.equals("The windshield has a small crack in it")) {
                                        strMainMessage = "Price: low to medium\r\n" +
                                                "\r\n" +
                                                "Go to service to have the crack repaired as soon as possible, before it spreads across the windshield.";
                                }
                                if (strSelProblem.equals("The windshield has a large crack in it")) {
                                        strMainMessage = "Price: expensive\r\n" +
                                                "\r\n" +
                                                "The windshield has to be replaced; go to service to replace it, since a large crack makes driving unsafe.";
                                }

                                if (strSelProblem.equals("The engine does not start and the on-board lights turn pale when starting the engine")) {
                                        // Uses plain LF breaks rather than CR-LF like the other
                                        // answers; both show as line breaks in the label.
                                        strMainMessage = "Price: zero to low\n" +
                                                "\n" +
                                                "The battery is dead; charge the battery or, if the problem repeats after the battery is charged, go to service to buy a new battery and install it.";
                                }

                                // Runs after every problem branch, so for these three engine names
                                // the answer is always the notice, whichever problem is picked.
                                // Any other engine name, including the text null from an empty
                                // selection, keeps the problem's answer.
                                if (strSelEngine.equals("Diesel") || strSelEngine.equals("Petrol-hybrid") || strSelEngine.equals("Electric")) {
                                        strMainMessage = "Not implemented yet for this engine type.";
                                }

                                // Only the label is set here; strMainMessage stays in the field so
                                // onConfigurationChanged can put it back later.
                                lblRes.setText(strMainMessage);
                                // The voice switch is read at click time, so toggling it affects
                                // only the next press, not speech already playing.
                                Switch sw = findViewById(R.id.cbVoice);
                                if (sw.isChecked()) {
                                        Log.i("TTS", "button clicked: " + strMainMessage);
                                        // QUEUE_FLUSH drops anything still queued or playing, so a
                                        // new answer cuts off the previous one instead of waiting
                                        // behind it.
                                        if (textToSpeech.speak(strMainMessage, TextToSpeech.QUEUE_FLUSH, null) == TextToSpeech.ERROR) {
                                                Log.e("TTS", "Error in converting Text to Speech!");
                                        }
                                } else {
                                        Log.i("TTS", "button clicked: ");
                                        // With the switch off, an empty utterance is still sent
                                        // with QUEUE_FLUSH, which stops any speech from an earlier
                                        // click that is still playing.
                                        if (textToSpeech.speak("", TextToSpeech.QUEUE_FLUSH, null) == TextToSpeech.ERROR) {
                                                Log.e("TTS", "Error in converting Text to Speech!");
                                        }
                                }

                                // Built again on each click: ten symptom texts keyed 1 to 10, each
                                // written to standard output as key--->value. HashMap's contract
                                // does not define its iteration order.
                                Map < Integer, String > map = new HashMap < Integer, String > ();
                                map.put(1, "The lamps of the light witnesses illuminate dimly");
                                map.put(2, "The car starter does not start");
                                map.put(3, "The engine does not start");
                                map.put(4, "The steering column remains blocked");
                                map.put(5, "There are vibrations while driving the car");
                                map.put(6, "Boiling liquids in the coolant reservoir");
                                map.put(7, "Smoke under the engine hood");
                                map.put(8, "The oil pressure warning light lights up when cornering or braking");
                                map.put(9, "The oil pressure indicator lights up in idle mode");
                                map.put(10, "The oil pressure light is delayed to turn off or remains on when accelerating");

                                for (Map.Entry < Integer, String > entry: map.entrySet()) {
                                        System.out.println(entry.getKey() + "--->" + entry.getValue());

                                }

                        }

                });

        }
        /**
         * Runs on a configuration change the activity handles itself; it writes the stored answer
         * back into the label, including one that the engine-type listener had cleared.
         */
        @Override
        public void onConfigurationChanged(Configuration newConfig) {
                super.onConfigurationChanged(newConfig);

                // Looked up again so the write goes to the view in the current content layout.
                lblRes = findViewById(R.id.lblRes);

                // Both orientations restore the same text; any other orientation value, such as
                // ORIENTATION_UNDEFINED, leaves the label unchanged.
                if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                        lblRes.setText(strMainMessage);
                        // In portrait the answer goes to standard output prefixed with the digit
                        // 1, and it is also logged at info level.
                        System.out.println("1" + strMainMessage);
                        Log.i(strMainMessage,"aaa");
                } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        lblRes.setText(strMainMessage);
                        // In landscape the answer is printed to standard output without a prefix
                        // and is not logged.
                        System.out.println(strMainMessage);
                }
        }
}
