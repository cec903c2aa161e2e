/*
 * Shows the menu of ten converters and opens the chosen one. onCreateView reads ten titles from
 * string resources into an adapter, and the click listener maps the tapped position to a new
 * converter fragment. In landscape the converter replaces whatever is in detailFrame, with no
 * animation and no back-stack entry. In portrait it replaces this list in main_cont, animated and
 * recorded on the back stack under "Kaml", which MainActivity's back-stack listener and Back
 * handling react to. The title order and the switch cases must stay aligned.
 */
package com.zendetor.allunitcon;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class MainListFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated unattached; the fragment manager adds it to its container.
        View v =inflater.inflate(R.layout.list_fragment, container, false);
        // This runs again whenever the list's view is recreated, such as after Back pops a
        // converter in portrait. The title therefore returns to the app name that the converter
        // had replaced.
        getActivity().setTitle(getResources().getString(R.string.app_name));
        // The array order defines the positions used in the switch below. For example, list_3 is
        // position 2, which opens the area converter that also titles itself list_3.
        String[] items = {
                getResources().getString(R.string.list_1),
                getResources().getString(R.string.list_2),
                getResources().getString(R.string.list_3),
                getResources().getString(R.string.list_4),
                getResources().getString(R.string.list_5),
                getResources().getString(R.string.list_6),
                getResources().getString(R.string.list_7),
                getResources().getString(R.string.list_8),
                getResources().getString(R.string.list_9),
                getResources().getString(R.string.list_10)
        };

        ListView listView = (ListView) v.findViewById(R.id.listView_menu);

        // Each row uses the list layout and writes its title into text_list1.
        final ArrayAdapter<String> adaptor = new ArrayAdapter<>(getActivity(), R.layout.list, R.id.text_list1, items);
        listView.setAdapter(adaptor);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parentAdapter, View view,
                                    int position, long id) {

                // Only the position is used and id is ignored. A position outside 0 to 9 matches
                // no case and nothing happens.
                switch (position) {
                    // Every case follows this two-branch pattern and differs only in the fragment
                    // class. A new converter therefore needs a new string, a new entry in items
                    // and a new case.
                    case 0:

                        MassFragment massfrag = new MassFragment();

                        // Orientation is read at tap time: landscape targets detailFrame and
                        // portrait targets main_cont.
                        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            // No back-stack entry is made here, so picking another converter just
                            // swaps the detail pane and Back does not return to the previous one.
                            // The stack count stays zero, so MainActivity keeps the drawer
                            // indicator.
                            getFragmentManager().beginTransaction()
                                    .replace(R.id.detailFrame, massfrag)

                                    .commit();
                        } else {
                            FragmentTransaction transactionfrag = getFragmentManager().beginTransaction();

                            // The four animators are enter, exit, pop-enter and pop-exit. The
                            // converter enters with in_left as the list leaves with out_right. On
                            // Back the list returns with in_right while the converter leaves with
                            // out_left.
                            transactionfrag.setCustomAnimations(R.animator.in_left,R.animator.out_right,R.animator.in_right,R.animator.out_left);

                            // replace removes this list from main_cont. Because the transaction is
                            // on the back stack, popping it brings the list back.
                            transactionfrag.replace(R.id.main_cont, massfrag);
                            // Each portrait tap adds one entry named "Kaml". MainActivity pops one
                            // entry per Back or home press, which returns to the list.
                            transactionfrag.addToBackStack("Kaml").commit();

                        }
                        break;


                    case 1:

                        LengthFragment lengthfrag = new LengthFragment();

                        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            getFragmentManager().beginTransaction()
                                    .replace(R.id.detailFrame, lengthfrag)

                                    .commit();
                        } else {
                            FragmentTransaction transactionfrag = getFragmentManager().beginTransaction();

                            transactionfrag.setCustomAnimations(R.animator.in_left,R.animator.out_right,R.animator.in_right,R.animator.out_left);

                            transactionfrag.replace(R.id.main_cont, lengthfrag);
                            transactionfrag.addToBackStack("Kaml").commit();

                        }
                        break;

                    case 2:

                        // Position 2 opens AreaConverterFragment, which converts with its static
                        // factor tables.
                        AreaConverterFragment areaconvfrag = new AreaConverterFragment();

                        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            getFragmentManager().beginTransaction()
                                    .replace(R.id.detailFrame, areaconvfrag)

                                    .commit();
                        } else {
                            FragmentTransaction transactionfrag = getFragmentManager().beginTransaction();

                            transactionfrag.setCustomAnimations(R.animator.in_left,R.animator.out_right,R.animator.in_right,R.animator.out_left);


                            transactionfrag.replace(R.id.main_cont, areaconvfrag);
                            transactionfrag.addToBackStack("Kaml").commit();

                        }
                        break;

                    case 3:

                        // Position 3 follows the same pattern; which title the user sees here
                        // depends only on the order of items above.
                        MassConverterFragment massconvfrag = new MassConverterFragment();

                        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            getFragmentManager().beginTransaction()
                                    .replace(R.id.detailFrame, massconvfrag)

                                    .commit();
                        } else {
                            FragmentTransaction transactionfrag = getFragmentManager().beginTransaction();

                            transactionfrag.setCustomAnimations(R.animator.in_left,R.animator.out_right,R.animator.in_right,R.animator.out_left);


                            transactionfrag.replace(R.id.main_cont, massconvfrag);
                            transactionfrag.addToBackStack("Kaml").commit();
                        }

                        break;

                    case 4:

                        // Position 4 uses the same two-branch pattern, so landscape taps still
                        // leave the back stack empty.
                        TemperatureConverterFragment tempconvfrag = new TemperatureConverterFragment();

                        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            getFragmentManager().beginTransaction()
                                    .replace(R.id.detailFrame, tempconvfrag)

                                    .commit();
                        } else {
                            FragmentTransaction transactionfrag = getFragmentManager().beginTransaction();

                            transactionfrag.setCustomAnimations(R.animator.in_left,R.animator.out_right,R.animator.in_right,R.animator.out_left);


                            transactionfrag.replace(R.id.main_cont, tempconvfrag);
                            transactionfrag.addToBackStack("Kaml").commit();
                        }

                        break;

                    case 5:

                        EnergyFragment energyconvfrag = new EnergyFragment();

                        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            getFragmentManager().beginTransaction()
                                    .replace(R.id.detailFrame, energyconvfrag)

                                    .commit();
                        } else {
                            FragmentTransaction transactionfrag = getFragmentManager().beginTransaction();

                            transactionfrag.setCustomAnimations(R.animator.in_left,R.animator.out_right,R.animator.in_right,R.animator.out_left);


                            transactionfrag.replace(R.id.main_cont, energyconvfrag);
                            transactionfrag.addToBackStack("Kaml").commit();
                        }

                        break;

                    case 6:

                        // Position 6 follows the same pattern; only the fragment class differs
                        // from the cases before it.
                        SpeedConverterFragment speedconvfrag = new SpeedConverterFragment();

                        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            getFragmentManager().beginTransaction()
                                    .replace(R.id.detailFrame, speedconvfrag)

                                    .commit();
                        } else {
                            FragmentTransaction transactionfrag = getFragmentManager().beginTransaction();

                            transactionfrag.setCustomAnimations(R.animator.in_left,R.animator.out_right,R.animator.in_right,R.animator.out_left);


                            transactionfrag.replace(R.id.main_cont, speedconvfrag);
                            transactionfrag.addToBackStack("Kaml").commit();
                        }

                        break;

                    case 7:

                        TimeConverterFragment timeconvfrag = new TimeConverterFragment();

                        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            getFragmentManager().beginTransaction()
                                    .replace(R.id.detailFrame, timeconvfrag)

                                    .commit();
                        } else {
                            FragmentTransaction transactionfrag = getFragmentManager().beginTransaction();

                            transactionfrag.setCustomAnimations(R.animator.in_left,R.animator.out_right,R.animator.in_right,R.animator.out_left);


                            transactionfrag.replace(R.id.main_cont,timeconvfrag );
                            transactionfrag.addToBackStack("Kaml").commit();
                        }

                        break;

                    case 8:

                        // Position 8 follows the same pattern, with the same animators and
                        // back-stack name in portrait.
                        PowerFragment powerconvfrag = new PowerFragment();

                        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            getFragmentManager().beginTransaction()
                                    .replace(R.id.detailFrame, powerconvfrag)

                                    .commit();
                        } else {
                            FragmentTransaction transactionfrag = getFragmentManager().beginTransaction();

                            transactionfrag.setCustomAnimations(R.animator.in_left,R.animator.out_right,R.animator.in_right,R.animator.out_left);


                            transactionfrag.replace(R.id.main_cont, powerconvfrag);
                            transactionfrag.addToBackStack("Kaml").commit();
                        }

                        break;

                    case 9:

                        // Position 9 is the last title, list_10; a new converter after it would
                        // become position 10.
                        DataStorageFragment dataconvfrag = new DataStorageFragment();

                        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            getFragmentManager().beginTransaction()
                                    .replace(R.id.detailFrame, dataconvfrag)

                                    .commit();
                        } else {
                            FragmentTransaction transactionfrag = getFragmentManager().beginTransaction();

                            transactionfrag.setCustomAnimations(R.animator.in_left,R.animator.out_right,R.animator.in_right,R.animator.out_left);


                            transactionfrag.replace(R.id.main_cont, dataconvfrag);
                            transactionfrag.addToBackStack("Kaml").commit();
                        }

                        break;

                }
            }
        });
        return v;
    }
}
