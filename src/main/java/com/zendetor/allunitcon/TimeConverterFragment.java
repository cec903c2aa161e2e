/*
 * Converts a time span the user types from one unit to another, each chosen in a spinner, by
 * multiplying it by a stored factor and showing the result. onCreateView inflates the shared
 * detail layout, fills both spinners from one adapter, and wires a calculate button and a clear
 * button. On calculate, the text is first checked to see that it parses. The from position then
 * picks one of eight rows and the to position picks the factor within it. The factors are floats,
 * so results keep about seven significant digits.
 */
package com.zendetor.allunitcon;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

public class TimeConverterFragment  extends Fragment {

    /**
     * These views are found in onCreateView and kept in fields so the click listeners can read
     * them on each press.
     */
    private EditText valueEditText;
    private TextView resultTextView;
    private Spinner fromSpinner;
    private Spinner toSpinner;
    /**
     * The spinner positions follow the R.array.array_8 list, in the order microseconds, milliseconds,
     * seconds, minutes, hours, days, weeks, years. Each row lists the factors from one unit
     * to all eight, so every row needs eight entries in that order.
     */
    public static final float microsecondsRow[]={1,0.001f,1e-06f,1.6666666e-08f,2.7777777e-10f,1.1574074e-11f,
            1.6534391e-12f,3.1688763e-14f};
    /**
     * Row 1, from milliseconds; 5000 ms * 0.001 gives 5 s.
     */
    public static final float millisecondsRow[]={1000,1,0.001f,1.6666667e-05f,2.777778e-07f,1.1574074e-08f,
            1.6534392e-09f,3.1688766e-11f};
    /**
     * Row 2, from seconds; 90 s * 0.016666668 gives about 1.5 minutes.
     */
    public static final float secondsRow[]={1e06f,1000,1,0.016666668f,0.00027777778f,1.1574074e-05f,
            1.6534392e-06f,3.1688764e-08f};
    /**
     * Row 3, from minutes; 90 min * 0.016666668 gives about 1.5 hours.
     */
    public static final float minutesRow[]={6e07f,60000,60,1,0.016666668f,0.00069444446f,9.920635e-05f,
            1.9013258e-06f};
    /**
     * Row 4, from hours; 36 h * 0.041666668 gives about 1.5 days.
     */
    public static final float hoursRow[]={3.6e09f,3.6e06f,3600,60,1,0.041666668f,0.005952381f,
            0.00011407955f};
    /**
     * Row 5, from days; 14 days * 0.14285715 gives about 2 weeks. The year column uses a year of
     * 365.2422 days, the same length that yearsRow holds.
     */
    public static final float daysRow[]={8.64e10f,8.64e07f,86400,1440,24,1,0.14285715f,0.0027379093f};
    /**
     * Row 6, from weeks; 2 weeks * 168 gives 336 hours.
     */
    public static final float weeksRow[]={6.048e11f,6.048e08f,604800,10080,168,7,1,0.019165365f};
    /**
     * Row 7, from years, taken as 365.2422 days; 1 year in microseconds is about 3.1556926e13,
     * shown as "= 3.1556926E13".
     */
    public static final float yearsRow[]={3.1556926e13f,3.1556925e10f,3.1556926e07f,525948.75f,8765.8125f,365.2422f,
            52.177456f,1};


    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        View rootView = inflater.inflate(R.layout.detail_fragment,
                container, false);
        // The title is set on the hosting activity each time this view is built.
        getActivity().setTitle(getResources().getString(R.string.list_8));
        valueEditText = (EditText) rootView.findViewById(R.id.mass_editText);
        resultTextView = (TextView) rootView.findViewById(R.id.mass_ans_textView);
        fromSpinner = (Spinner) rootView.findViewById(R.id.mass_Spinner);
        toSpinner = (Spinner) rootView.findViewById(R.id.to_mass_Spinner);
        // One adapter serves both spinners, so a given position means the same unit in each and
        // matches the row of that index.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.array_8,android.R.layout.simple_spinner_item);
        adapter
                .setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        fromSpinner.setAdapter(adapter);
        toSpinner.setAdapter(adapter);

        Button calcButton = (Button) rootView.findViewById(R.id.Calc_button);
        Button clearButton = (Button) rootView.findViewById(R.id.Clear_button);

        calcButton.setOnClickListener(new Button.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The from position selects the case, and so the row; the to position is the
                // column in that row.
                int fromUnit = fromSpinner.getSelectedItemPosition();
                int toUnit = toSpinner.getSelectedItemPosition();

                // A lone "." or "-" passes the empty checks below but is no number: it gets their
                // toast here, before parseFloat would throw.
                try
                {
                    // Empty text skips parsing here so that each case below can show its own
                    // toast; the value parsed here is discarded and parsed again later.
                    if(valueEditText.getText().length() != 0)
                        Float.parseFloat(valueEditText.getText().toString());
                }
                catch(NumberFormatException e)
                {
                    Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();
                    return;
                }

                // each row holds the factors from one unit to every unit of the list
                switch (fromUnit)
                {
                    case 0:
                        // An empty field only shows a toast; non-numeric text was turned away
                        // above.
                        if(valueEditText.getText().length() == 0)
                        {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // Small factors give tiny results; for example, 1 microsecond to hours is
                        // 2.7777777e-10, shown in exponent form.
                        float result0=microsecondsRow[toUnit]*(Float
                                .parseFloat(valueEditText.getText().toString()));

                        resultTextView.setText("= "+result0);
                        break;
                    case 1:
                        if(valueEditText.getText().length() == 0)
                        {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // For example, 90000 ms to minutes: 1.6666667e-05 * 90000 gives about 1.5.
                        float result1=millisecondsRow[toUnit]*(Float
                                .parseFloat(valueEditText.getText().toString()));

                        resultTextView.setText("= "+result1);
                        break;
                    case 2:
                        if(valueEditText.getText().length() == 0)
                        {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // For example, 7200 s to hours: 0.00027777778 * 7200 gives about 2.
                        float result2=secondsRow[toUnit]*(Float
                                .parseFloat(valueEditText.getText().toString()));

                        resultTextView.setText("= "+result2);
                        break;
                    case 3://from minutes
                        if(valueEditText.getText().length() == 0)
                        {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        float result3=minutesRow[toUnit]*(Float
                                .parseFloat(valueEditText.getText().toString()));

                        resultTextView.setText("= "+result3);
                        break;
                    case 4://from hours
                        if(valueEditText.getText().length() == 0)
                        {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        float result4=hoursRow[toUnit]*(Float
                                .parseFloat(valueEditText.getText().toString()));

                        resultTextView.setText("= "+result4);
                        break;
                    case 5://from days
                        if(valueEditText.getText().length() == 0)
                        {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // For example, 3 days to minutes: 1440 * 3 = 4320.
                        float result5=daysRow[toUnit]*
                                (Float.parseFloat(valueEditText.getText().toString()));

                        resultTextView.setText("= "+result5);
                        break;
                    case 6://from weeks
                        if(valueEditText.getText().length() == 0)
                        {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        float result6=weeksRow[toUnit]*
                                (Float.parseFloat(valueEditText.getText().toString()));

                        resultTextView.setText("= "+result6);
                        break;
                    case 7://from years
                        if(valueEditText.getText().length() == 0)
                        {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // For example, 2 years to days: 365.2422 * 2 = 730.4844.
                        float result7=yearsRow[toUnit]*
                                (Float.parseFloat(valueEditText.getText().toString()));

                        resultTextView.setText("= "+result7);
                        break;

                }

            }

        });
        // Clear empties the input and the result but leaves both spinner choices unchanged.
        clearButton.setOnClickListener(new Button.OnClickListener() {

            @Override
            public void onClick(View v) {

                valueEditText.setText("");
                resultTextView.setText("");


            }

        });

        return rootView;
    }
}
