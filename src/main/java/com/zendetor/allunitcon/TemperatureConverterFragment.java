/*
 * Converts a temperature between Celsius, Fahrenheit and Kelvin, each picked in a spinner, with
 * both spinners sharing one adapter. A plain factor cannot be used here because these scales
 * differ by an offset as well as a scale, so each result is computed with a formula from
 * TemperatureFormulas. On calculate, the text is first checked to see that it parses. The from
 * position then picks a case, and inside it the to position picks a formula; when both units are
 * the same, the value is shown unchanged.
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

public class TemperatureConverterFragment  extends Fragment {

    /**
     * These views are found in onCreateView and kept in fields so the button listeners can read
     * them on each press.
     */
    private EditText valueEditText;
    private TextView resultTextView;
    private Spinner fromSpinner;
    private Spinner toSpinner;
    public static final float celsiusRow[] = {1,33.8f,274.15f};
    public static final float fahrenheitRow[] = {-17.222221f,1,255.92778f};
    public static final float kelvinRow[] = {-272.15f,-457.87f};
    public static final String[] unitSymbols = {"C","F","K"};

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        View rootView = inflater.inflate(R.layout.detail_fragment,
                container, false);
        // This uses the same detail layout and view ids as the speed and time fragments; only the
        // title and the unit list differ.
        getActivity().setTitle(getResources().getString(R.string.list_5));
        valueEditText = (EditText) rootView.findViewById(R.id.mass_editText);
        resultTextView = (TextView) rootView.findViewById(R.id.mass_ans_textView);
        fromSpinner = (Spinner) rootView.findViewById(R.id.mass_Spinner);
        toSpinner = (Spinner) rootView.findViewById(R.id.to_mass_Spinner);
        // Both spinners use this one adapter, so positions 0, 1 and 2 mean the same unit in each,
        // in the order Celsius, Fahrenheit, Kelvin that the cases below expect.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.array_5,android.R.layout.simple_spinner_item);
        adapter
                .setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        fromSpinner.setAdapter(adapter);
        toSpinner.setAdapter(adapter);

        Button calcButton = (Button) rootView.findViewById(R.id.Calc_button);
        Button clearButton = (Button) rootView.findViewById(R.id.Clear_button);

        calcButton.setOnClickListener(new Button.OnClickListener() {

            @Override
            public void onClick(View v) {

                int fromUnit = fromSpinner.getSelectedItemPosition();
                int toUnit = toSpinner.getSelectedItemPosition();

                // A lone "." or "-" passes the empty checks below but is no number: it gets their
                // toast here, before parseFloat would throw.
                try
                {
                    // Empty text skips parsing here so that each case can show the toast for it
                    // itself.
                    if(valueEditText.getText().length() != 0)
                        Float.parseFloat(valueEditText.getText().toString());
                }
                catch(NumberFormatException e)
                {
                    Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();
                    return;
                }

                switch (fromUnit)
                {
                    case 0://from celsius to 0=c 1=f 2=k
                        // Only an empty field is caught; non-numeric text was turned away above.
                        if(valueEditText.getText().length() == 0)
                        {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // The parsed value is still the input in Celsius, not a result; the branch
                        // below turns it into the chosen unit.
                        float result0=(Float
                                .parseFloat(valueEditText.getText().toString()));

                        // When both units are Celsius, the input is shown as is. A to position
                        // other than 0, 1 or 2 matches no branch, sets nothing, and leaves the old
                        // result on screen.
                        if(toUnit==0)
                            resultTextView.setText("= "+(result0));
                        else if(toUnit==1)
                            resultTextView.setText("= "+TemperatureFormulas.celsiusToFahrenheit(result0));
                        else if(toUnit==2)
                            resultTextView.setText("= "+TemperatureFormulas.celsiusToKelvin(result0));
                        break;
                    case 1://from fahrenheit to c/f/k
                        if(valueEditText.getText().length() == 0)
                        {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // For example, 212 °F gives 5 * (212 - 32) / 9 = 100 °C, or 373.15 K.
                        float result1=(Float
                                .parseFloat(valueEditText.getText().toString()));

                        if(toUnit==0)
                            resultTextView.setText("= "+TemperatureFormulas.fahrenheitToCelsius(result1));
                        else if(toUnit==1)
                            resultTextView.setText("= "+result1);
                        else if(toUnit==2)
                            resultTextView.setText("= "+TemperatureFormulas.fahrenheitToKelvin(result1));
                        break;
                    case 2://from kelvin to c/f/k
                        if(valueEditText.getText().length() == 0)
                        {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // For example, 0 K gives -273.15 °C, or 9 * (-273.15) / 5 + 32, about
                        // -459.67 °F.
                        float result2=(Float
                                .parseFloat(valueEditText.getText().toString()));

                        if(toUnit==0)
                            resultTextView.setText("= "+TemperatureFormulas.kelvinToCelsius(result2));
                        else if(toUnit==1)
                            resultTextView.setText("= "+TemperatureFormulas.kelvinToFahrenheit(result2));
                        else if(toUnit==2)
                            resultTextView.setText("= "+result2);
                        break;

                }

            }

        });
        // Clear empties the input and the result but keeps both spinner choices.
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
