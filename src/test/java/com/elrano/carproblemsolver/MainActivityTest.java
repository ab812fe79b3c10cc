/*
 * Tests MainActivity under Robolectric. Before each test a fresh activity is built and taken
 * through its full start-up. The tests then drive the spinners, the voice switch and the submit
 * button as a user would, and read back labels, the shadow of the last TextToSpeech and the latest
 * toast. The helpers all work on the controller and activity fields set in start. Each spinner
 * selection is followed by idling the main looper, so that selection listeners have run before
 * submit is clicked.
 */
package com.elrano.carproblemsolver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;
import android.speech.tts.TextToSpeech;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

        private static final String CHECK_OIL = "Check oil light is on";
        /**
         * Expected label text character for character, including both CRLF pairs; any change to
         * the answer's spacing fails every test that compares against it.
         */
        private static final String CHECK_OIL_ANSWER = "Price: medium\r\n\r\nGo to service and fill or replace engine oil";

        private ActivityController<MainActivity> controller;
        private MainActivity activity;

        @Before
        public void start() {
                // setup() drives create, start, resume and visible; the controller is kept so a
                // later test can push a configuration change through it.
                controller = Robolectric.buildActivity(MainActivity.class).setup();
                activity = controller.get();
        }

        @Test
        public void startShowsTitleAndFilledLists() {
                // setSupportActionBar hands the activity's title to the layout's Toolbar.
                assertEquals("Car Problem Solver", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
                Spinner engines = activity.findViewById(R.id.cbEngineType);
                // These counts pin the size of both lists, so adding or removing an engine type or
                // problem means updating them.
                assertEquals(4, engines.getCount());
                assertEquals("Petrol", engines.getSelectedItem());
                assertEquals(31, ((Spinner) activity.findViewById(R.id.cbProblem)).getCount());
        }

        @Test
        public void submitShowsProblemAndAnswer() {
                submit(0, CHECK_OIL);
                assertEquals(CHECK_OIL, text(R.id.lblSelProblem));
                assertEquals("Selected problem for Petrol engine", text(R.id.lblSelProblemTitle));
                assertEquals(CHECK_OIL_ANSWER, text(R.id.lblRes));

                // Positions 1 to 3 are the three engine types after Petrol; each must show the
                // fallback text instead of an answer.
                for (int engine = 1; engine < 4; engine++) {
                        submit(engine, CHECK_OIL);
                        assertEquals("Not implemented yet for this engine type.", text(R.id.lblRes));
                }
        }

        @Test
        public void everyProblemShowsItsOwnAnswer() {
                // Each problem is submitted after two problems with different answers: one without
                // an answer of its own would show the earlier one.
                Spinner problems = activity.findViewById(R.id.cbProblem);
                for (int i = 0; i < problems.getCount(); i++) {
                        // For i = 0 the first call submits problem 0 twice while the second
                        // submits problem 1 then 0; both calls must leave the same label text.
                        assertEquals(problems.getItemAtPosition(i).toString(), submitAfter(0, i), submitAfter(1, i));
                }
        }

        @Test
        public void voiceSpeaksTheAnswerOnlyWhenOn() {
                ((Switch) activity.findViewById(R.id.cbVoice)).setChecked(true);
                submit(0, CHECK_OIL);
                assertEquals(CHECK_OIL_ANSWER, tts().getLastSpokenText());

                ((Switch) activity.findViewById(R.id.cbVoice)).setChecked(false);
                submit(0, CHECK_OIL);
                // After the switch is turned off, the next submit must leave the last spoken text
                // empty, so the answer is not spoken again.
                assertEquals("", tts().getLastSpokenText());
        }

        @Test
        public void speechInitSetsUsEnglishOrShowsToast() {
                // The init listener is taken from the shadow and called directly to stand for the
                // speech engine reporting success, then error.
                tts().getOnInitListener().onInit(TextToSpeech.SUCCESS);
                assertEquals(Locale.US, tts().getCurrentLanguage());

                tts().getOnInitListener().onInit(TextToSpeech.ERROR);
                assertEquals("TTS Initialization failed!", ShadowToast.getTextOfLatestToast());
        }

        @Test
        public void changingEngineTypeClearsTheAnswer() {
                submit(0, CHECK_OIL);
                // Selecting through the helper idles the looper, so the engine spinner's listener
                // has already cleared the answer by the time it is read.
                select(R.id.cbEngineType, 1);
                assertEquals("", text(R.id.lblRes));
        }

        @Test
        public void optionsMenuIsInflatedFromMenuMain() {
                Toolbar toolbar = activity.findViewById(R.id.toolbar);
                assertTrue(activity.onCreateOptionsMenu(toolbar.getMenu()));
                // The menu must still be empty after inflation, even though onCreateOptionsMenu
                // returns true.
                assertEquals(0, toolbar.getMenu().size());
        }

        @Test
        public void turningThePhoneKeepsActivityAndAnswer() {
                submit(0, CHECK_OIL);
                ((TextView) activity.findViewById(R.id.lblRes)).setText("");
                Configuration landscape = new Configuration(activity.getResources().getConfiguration());
                landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
                controller.configurationChange(landscape);
                // Same instance: the activity handles the rotation itself instead of being
                // destroyed and recreated.
                assertSame(activity, controller.get());
                assertEquals(CHECK_OIL_ANSWER, text(R.id.lblRes));
        }

        private void submit(int engine, String problem) {
                select(R.id.cbEngineType, engine);
                Spinner problems = activity.findViewById(R.id.cbProblem);
                // The last matching position wins; if no item equals the text, the problem spinner
                // keeps its current selection and submit is still clicked.
                for (int i = 0; i < problems.getCount(); i++) {
                        if (problems.getItemAtPosition(i).equals(problem)) {
                                select(R.id.cbProblem, i);
                        }
                }
                activity.findViewById(R.id.btnSubmit).performClick();
        }

        private String submitAfter(int earlierProblem, int problem) {
                select(R.id.cbProblem, earlierProblem);
                activity.findViewById(R.id.btnSubmit).performClick();
                select(R.id.cbProblem, problem);
                activity.findViewById(R.id.btnSubmit).performClick();
                return text(R.id.lblRes);
        }

        private void select(int spinnerId, int position) {
                ((Spinner) activity.findViewById(spinnerId)).setSelection(position);
                // Spinner selection callbacks arrive through the main looper, so without idling it
                // the listener would not yet have run when the caller clicks or reads.
                ShadowLooper.idleMainLooper();
        }

        private String text(int id) {
                return ((TextView) activity.findViewById(id)).getText().toString();
        }

        private ShadowTextToSpeech tts() {
                // The most recently created TextToSpeech, which is the activity's own in these
                // tests.
                return Shadows.shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        }
}
