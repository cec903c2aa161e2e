/*
 * Tests each of the ten converter screens by launching MainActivity, clicking a category in the
 * list and confirming the screen by the activity title. Every converter is driven through the same
 * view ids (mass_editText, the two unit spinners, Calc_button, Clear_button and
 * mass_ans_textView), so one set of helpers serves all of them. The answer is read from the result
 * text after its "= " prefix, parsed as a double and compared with a tolerance relative to the
 * expected value.
 */
package com.zendetor.allunitcon;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Each converter, opened from the category list: Calc, then Clear and Calc on the empty field, then Calc on a lone sign or point. */
@RunWith(RobolectricTestRunner.class)
public class ConverterTest {

    /**
     * Set by open(); the other helpers read views from this activity, so open() must come first in
     * each test.
     */
    private MainActivity activity;

    /**
     * Clicks with a null view. The main looper is then idled so the fragment change posted by the
     * click runs before the title is checked.
     */
    private void open(int position, String title) {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.listView_menu);
        list.performItemClick(null, position, position);
        shadowOf(getMainLooper()).idle();
        assertEquals(title, activity.getTitle().toString());
    }

    /** Types the value, picks both units (checking their names) and returns the number shown after Calc. */
    private double convert(String value, int from, String fromName, int to, String toName) {
        ((EditText) activity.findViewById(R.id.mass_editText)).setText(value);
        Spinner fromSpinner = (Spinner) activity.findViewById(R.id.mass_Spinner);
        Spinner toSpinner = (Spinner) activity.findViewById(R.id.to_mass_Spinner);
        // Positions index each converter's own unit list. The name checks below catch a reordered
        // list that would otherwise silently convert between the wrong units.
        fromSpinner.setSelection(from);
        toSpinner.setSelection(to);
        assertEquals(fromName, fromSpinner.getSelectedItem().toString());
        assertEquals(toName, toSpinner.getSelectedItem().toString());
        activity.findViewById(R.id.Calc_button).performClick();
        String shown = result();
        // The result must begin with "= ". Anything after it that is not a number fails in
        // parseDouble.
        assertEquals("= ", shown.substring(0, 2));
        return Double.parseDouble(shown.substring(2));
    }

    private String result() {
        return ((TextView) activity.findViewById(R.id.mass_ans_textView)).getText().toString();
    }

    /**
     * The toast log is reset first, so a toast from the earlier Calc does not break the null
     * check. Clear must empty both the field and the result without a toast; Calc on the empty
     * field then shows "Enter value" and leaves the result empty.
     */
    private void assertClearThenEmptyCalcAsksForValue() {
        ShadowToast.reset();
        activity.findViewById(R.id.Clear_button).performClick();
        assertEquals("", ((EditText) activity.findViewById(R.id.mass_editText)).getText().toString());
        assertEquals("", result());
        assertNull(ShadowToast.getTextOfLatestToast());
        ((Button) activity.findViewById(R.id.Calc_button)).performClick();
        assertEquals("Enter value", ShadowToast.getTextOfLatestToast());
        assertEquals("", result());
    }

    /** A lone sign or point is no number: Calc asks for a value, as on an empty field. */
    private void assertLoneSignOrPointAsksForValue() {
        // "-" and "." are each typed on their own. Each must give the same toast and empty result
        // as an empty field, not a parse failure.
        for (String text : new String[] {"-", "."}) {
            ShadowToast.reset();
            ((EditText) activity.findViewById(R.id.mass_editText)).setText(text);
            activity.findViewById(R.id.Calc_button).performClick();
            assertEquals("Enter value", ShadowToast.getTextOfLatestToast());
            assertEquals("", result());
        }
    }

    /**
     * The tolerance is 0.01% of the expected value. For example, 4.409245 allows ±0.000441. An
     * expected 0 would demand an exact match.
     */
    private static void assertClose(double expected, double actual) {
        assertEquals(expected, actual, Math.abs(expected) * 1e-4);
    }

    @Test
    public void mass() {
        open(0, "Mass");
        // 2 kg gives 4.409245 lb. The next line converts 1,000,000 mg (that is, 1 kg) and should
        // give 2.2046226 lb.
        assertClose(4.409245, convert("2", 7, "Kilogram", 10, "Pound"));
        assertClose(2.2046226, convert("1000000", 1, "Milligram", 10, "Pound"));
        assertClearThenEmptyCalcAsksForValue();
        assertLoneSignOrPointAsksForValue();
    }

    @Test
    public void length() {
        open(1, "Length");
        assertClose(3.048, convert("10", 7, "Foot", 4, "Metre"));
        assertClearThenEmptyCalcAsksForValue();
        assertLoneSignOrPointAsksForValue();
    }

    @Test
    public void area() {
        open(2, "Area");
        assertClose(0.09290304, convert("1", 6, "Square foot", 2, "Square metre"));
        assertClearThenEmptyCalcAsksForValue();
        assertLoneSignOrPointAsksForValue();
    }

    @Test
    public void volume() {
        open(3, "Volume");
        assertClose(236.5882, convert("1", 7, "US cup", 0, "Millilitre"));
        assertClearThenEmptyCalcAsksForValue();
        assertLoneSignOrPointAsksForValue();
    }

    @Test
    public void temperature() {
        open(4, "Temperature");
        // 212 °F gives 373.15 K. Kelvin to Kelvin must return -2.5 exactly (delta 0), so a
        // negative value passes through unchanged rather than being rejected.
        assertClose(373.15, convert("212", 1, "Fahrenheit", 2, "Kelvin"));
        assertEquals(-2.5, convert("-2.5", 2, "Kelvin", 2, "Kelvin"), 0);
        assertClearThenEmptyCalcAsksForValue();
        assertLoneSignOrPointAsksForValue();
    }

    @Test
    public void energy() {
        open(5, "Energy");
        assertClose(4184, convert("1", 4, "Kilocalorie", 1, "Joule"));
        assertClearThenEmptyCalcAsksForValue();
        assertLoneSignOrPointAsksForValue();
    }

    @Test
    public void speed() {
        open(6, "Speed");
        assertClose(10, convert("36", 2, "Kilometre per hour", 1, "Metre per second"));
        assertClose(30.48, convert("1", 3, "Foot per second", 0, "Centimetre per second"));
        // 1000 cm/s against a Mach of 34030 cm/s is about 0.029386. A fixed 1e-5 tolerance is used
        // here instead of the relative one.
        assertEquals(1000 / 34030.0, convert("1000", 0, "Centimetre per second", 6, "Mach"), 1e-5);
        assertClearThenEmptyCalcAsksForValue();
        assertLoneSignOrPointAsksForValue();
    }

    @Test
    public void time() {
        open(7, "Time");
        assertClose(7200, convert("2", 4, "Hour", 2, "Second"));
        assertClearThenEmptyCalcAsksForValue();
        assertLoneSignOrPointAsksForValue();
    }

    @Test
    public void power() {
        open(8, "Power");
        assertClose(745.69987, convert("1", 2, "Horsepower", 0, "Watt"));
        assertClearThenEmptyCalcAsksForValue();
        assertLoneSignOrPointAsksForValue();
    }

    @Test
    public void dataStorage() {
        open(9, "Data Storage");
        assertClose(8192, convert("1", 3, "Kilobyte", 0, "Bit"));
        assertClose(8, convert("1048576", 1, "Byte", 4, "Megabit"));
        // Binary multiples are expected: 1 KB = 1024 bytes = 8192 bits. 1,048,576 bytes = 2^20 × 8
        // bits = 8 Mb. 8,796,093,022,208 bits = 2^43 = 2^40 bytes = 1 TB.
        assertClose(1, convert("8796093022208", 0, "Bit", 9, "Terabyte"));
        assertClearThenEmptyCalcAsksForValue();
        assertLoneSignOrPointAsksForValue();
    }
}
