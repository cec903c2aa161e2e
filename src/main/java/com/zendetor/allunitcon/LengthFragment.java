/*
 * Converts a typed length between the units listed in the R.array.array_2 resource by multiplying
 * it by one factor from a static table. onCreateView inflates the detail layout, loads one adapter
 * into both spinners and attaches a Calc and a Clear listener. On Calc the text is checked, and
 * the source spinner position picks a table through the switch. The target position picks the
 * entry, and the product is shown after "= ". The eleven switch cases, eleven tables and eleven
 * entries per table must match the item count of that resource array.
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

/**
 * Each instance keeps its own view references below, while the factor tables are static and shared
 * by every instance of the class.
 */
public class LengthFragment extends Fragment {

    /**
     * Assigned in onCreateView and read later by the Calc and Clear listeners, so they refer to
     * the views of the most recently inflated layout.
     */
    private EditText inputEditText;
    private Spinner fromSpinner, toSpinner;
    private TextView resultTextView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself; container is still passed so the layout's parameters resolve against it.
        View rootView = inflater.inflate(R.layout.detail_fragment, container, false);

        String title = getResources().getString(R.string.list_2);

        // This runs on every onCreateView, so the host activity's title is set again whenever this
        // fragment's view is recreated.
        getActivity().setTitle(title);
        // These ids are shared with the other fragments that inflate R.layout.detail_fragment;
        // only the title, the resource array and the factor tables differ between them.
        inputEditText = (EditText) rootView.findViewById(R.id.mass_editText);
        resultTextView = (TextView) rootView.findViewById(R.id.mass_ans_textView);

        fromSpinner = (Spinner) rootView.findViewById(R.id.mass_Spinner);
        toSpinner = (Spinner) rootView.findViewById(R.id.to_mass_Spinner);

        // Both spinners share this adapter, so a position names the same unit in each. The source
        // position chooses the table in the switch, and the same number on the target side chooses
        // the entry inside that table.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.array_2, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        fromSpinner.setAdapter(adapter);
        toSpinner.setAdapter(adapter);
        Button calcButton = (Button) rootView.findViewById(R.id.Calc_button);
        Button clearButton = (Button) rootView.findViewById(R.id.Clear_button);
        // Each tap reads the selections and text afresh. A tap that ends in a toast does not touch
        // the result view, so the previous "= ..." stays on screen.
        calcButton.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a non-empty adapter a Spinner starts at position 0, so both begin on the
                // first unit. A source position outside 0 to 10 matches no case below and shows
                // nothing.
                int fromUnit = fromSpinner.getSelectedItemPosition();
                int toUnit = toSpinner.getSelectedItemPosition();
                // A lone "." or "-" passes the empty checks below but is no number: it gets their
                // toast here, before Float.parseFloat would throw.
                try {
                    // Float.parseFloat trims surrounding whitespace, so text of only spaces
                    // becomes empty, throws and is turned away here as well; text such as "1e3" or
                    // "NaN" is accepted.
                    if (inputEditText.getText().length() != 0)
                        Float.parseFloat(inputEditText.getText().toString());
                } catch (NumberFormatException e) {
                    Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The cases differ only in the table they multiply by. Adding a unit needs a new
                // case and a new table, plus an entry at the same position in every existing
                // table.
                switch (fromUnit) {
                    case 0:
                        // Only empty text is caught here. Text such as "." or "-" passes this
                        // check but was turned away above.
                        if (inputEditText.getText().length() == 0) {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();

                        } else {

                            // The text is parsed again here; the earlier parse only checks it.
                            // With source equal to target the factor is 1.0, so "7" shows "= 7.0".
                            float value = Float.parseFloat(inputEditText.getText().toString());
                            value *= factorsFromUnit0[toUnit];
                            // Float.toString writes plain digits only from 0.001 up to below 10
                            // million, so 1 converted from position 0 to position 2 shows "=
                            // 1.0E-6".
                            resultTextView.setText("= " + value);
                        }
                        break;
                    case 1:
                        if (inputEditText.getText().length() == 0) {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();

                        } else {

                            // Example: "2.5" from position 1 to position 0 gives 2.5 *
                            // factorsFromUnit1[0] = 2.5 * 1000.0 = 2500.0, shown as "= 2500.0".
                            float value = Float.parseFloat(inputEditText.getText().toString());
                            value *= factorsFromUnit1[toUnit];
                            resultTextView.setText("= " + value);
                        }
                        break;
                    case 2:
                        if (inputEditText.getText().length() == 0) {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();

                        } else {

                            float value = Float.parseFloat(inputEditText.getText().toString());
                            value *= factorsFromUnit2[toUnit];
                            resultTextView.setText("= " + value);
                        }
                        break;
                    case 3:
                        if (inputEditText.getText().length() == 0) {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();

                        } else {

                            float value = Float.parseFloat(inputEditText.getText().toString());
                            value *= factorsFromUnit3[toUnit];
                            resultTextView.setText("= " + value);
                        }
                        break;
                    case 4:
                        if (inputEditText.getText().length() == 0) {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();

                        } else {

                            float value = Float.parseFloat(inputEditText.getText().toString());
                            value *= factorsFromUnit4[toUnit];
                            resultTextView.setText("= " + value);
                        }
                        break;
                    case 5:
                        if (inputEditText.getText().length() == 0) {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();

                        } else {

                            float value = Float.parseFloat(inputEditText.getText().toString());
                            value *= factorsFromUnit5[toUnit];
                            resultTextView.setText("= " + value);
                        }
                        break;
                    case 6:
                        if (inputEditText.getText().length() == 0) {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();

                        } else {

                            float value = Float.parseFloat(inputEditText.getText().toString());
                            value *= factorsFromUnit6[toUnit];
                            resultTextView.setText("= " + value);
                        }
                        break;
                    case 7:
                        if (inputEditText.getText().length() == 0) {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();

                        } else {

                            float value = Float.parseFloat(inputEditText.getText().toString());
                            value *= factorsFromUnit7[toUnit];
                            resultTextView.setText("= " + value);
                        }
                        break;
                    case 8:
                        if (inputEditText.getText().length() == 0) {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();

                        } else {

                            float value = Float.parseFloat(inputEditText.getText().toString());
                            value *= factorsFromUnit8[toUnit];
                            resultTextView.setText("= " + value);
                        }
                        break;
                    case 9:
                        if (inputEditText.getText().length() == 0) {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();

                        } else {

                            float value = Float.parseFloat(inputEditText.getText().toString());
                            // Example: 2 from position 9 to position 7 gives 2 * 5280.0 = 10560.0.
                            value *= factorsFromUnit9[toUnit];
                            resultTextView.setText("= " + value);
                        }
                        break;
                    case 10:
                        if (inputEditText.getText().length() == 0) {
                            Toast.makeText(getActivity(), "Enter value", Toast.LENGTH_SHORT).show();

                        } else {

                            float value = Float.parseFloat(inputEditText.getText().toString());
                            // A float keeps about seven significant digits, so products are
                            // rounded, and a product beyond Float.MAX_VALUE shows "= Infinity",
                            // e.g. input 1e30 times 1.852E12.
                            value *= factorsFromUnit10[toUnit];
                            resultTextView.setText("= " + value);
                        }
                        break;
                }
            }
        });
        // Only the two text views are emptied; both spinner selections stay as they were.
        clearButton.setOnClickListener(new Button.OnClickListener() {

            @Override
            public void onClick(View view) {
                inputEditText.setText("");
                resultTextView.setText("");
            }
        });

        return rootView;
    }

    // Each table holds the factors from one source unit, indexed by the target spinner position.
    public static final float[] factorsFromUnit0 = {
        1.0f,
        0.001f,
        1e-06f,
        1e-07f,
        1e-09f,
        1e-12f,
        3.937008e-08f,
        3.2808398e-09f,
        1.0936133e-09f,
        6.2137117e-13f,
        5.399568e-13f

    };

    /**
     * This table mirrors factorsFromUnit0: entry 0 here is 1000.0 and entry 1 there is 0.001, so a
     * round trip between the two positions returns the input, up to float rounding.
     */
    public static final float[] factorsFromUnit1 = {
        1000.0f,
        1.0f,
        0.001f,
        0.0001f,
        1e-06f,
        1e-09f,
        3.937008e-05f,
        3.2808398e-06f,
        1.0936133e-06f,
        6.213712e-10f,
        5.399568e-10f

    };

    /**
     * Entry 2 is 1.0, and every table has 1.0 at its own source position. Entry 3 here (0.1) pairs
     * with entry 2 of factorsFromUnit3 (10.0).
     */
    public static final float[] factorsFromUnit2 = {
        1E06f,
        1000.0f,
        1.0f,
        0.1f,
        0.001f,
        1e-06f,
        0.03937008f,
        0.0032808399f,
        0.0010936133f,
        6.213712e-07f,
        5.3995683e-07f

    };

    public static final float[] factorsFromUnit3 = {
        1E07f,
        10000.0f,
        10.0f,
        1.0f,
        0.01f,
        1e-05f,
        0.39370078f,
        0.0328084f,
        0.010936133f,
        6.213712e-06f,
        5.399568e-06f

    };

    public static final float[] factorsFromUnit4 = {
        1E09f,
        1E06f,
        1000.0f,
        100.0f,
        1.0f,
        0.001f,
        39.37008f,
        3.28084f,
        1.0936133f,
        0.0006213712f,
        0.0005399568f

    };

    /**
     * Large factors here push results into E notation: 1 from position 5 to position 0 shows "=
     * 1.0E12".
     */
    public static final float[] factorsFromUnit5 = {
        1E12f,
        1E09f,
        1E06f,
        100000.0f,
        1000.0f,
        1.0f,
        39370.08f,
        3280.8398f,
        1093.6133f,
        0.6213712f,
        0.5399568f

    };

    public static final float[] factorsFromUnit6 = {
        2.54E07f,
        25400.0f,
        25.4f,
        2.54f,
        0.0254f,
        2.54e-05f,
        1.0f,
        0.083333336f,
        0.027777778f,
        1.5782829e-05f,
        1.3714903e-05f

    };

    public static final float[] factorsFromUnit7 = {
        3.048E08f,
        304800.0f,
        304.8f,
        30.48f,
        0.3048f,
        0.0003048f,
        12.0f,
        1.0f,
        0.33333334f,
        0.00018939393f,
        0.00016457883f

    };

    public static final float[] factorsFromUnit8 = {
        9.144E08f,
        914400.0f,
        914.4f,
        91.44f,
        0.9144f,
        0.000914f,
        36.0f,
        3.0f,
        1.0f,
        0.0005681818f,
        0.0004937365f

    };

    public static final float[] factorsFromUnit9 = {
        1.609344E12f,
        1.609344E09f,
        1.609344E06f,
        160934.4f,
        1609.344f,
        1.609344f,
        63360.0f,
        5280.0f,
        1760.0f,
        1.0f,
        0.86897624f

    };

    /**
     * This is the table for position 10, the highest case in the switch; its own 1.0 sits at the
     * last index, 10.
     */
    public static final float[] factorsFromUnit10 = {
        1.852E12f,
        1.852E09f,
        1.852E06f,
        185200.0f,
        1852.0f,
        1.852f,
        72913.39f,
        6076.115f,
        2025.3718f,
        1.1507795f,
        1.0f

    };

}
