package com.elrano.carproblemsolver;

import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: does the phone launcher's part under Robolectric, which stands in for the phone, and
 * prints what the screen then shows. Run by name only: mvn -q test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

        @Test
        public void start() {
                // setup() runs create, start, resume and makes the window visible, which is the
                // launcher's part.
                MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
                System.out.println("Title: " + activity.getSupportActionBar().getTitle());
                print("Engine type", activity.findViewById(R.id.cbEngineType));
                print("Problem", activity.findViewById(R.id.cbProblem));
        }

        private static void print(String label, Spinner spinner) {
                // An empty list has no selected item, so this prints "null" with 0 items.
                System.out.println(label + ": " + spinner.getSelectedItem() + " (" + spinner.getCount() + " items)");
        }
}
