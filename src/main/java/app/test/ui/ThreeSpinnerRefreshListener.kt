/*
 * Keeps the fragment's productSku in step with the spinner by assigning the selected adapter
 * item's string form; deselection is ignored and leaves productSku unchanged.
 */
package app.test.ui

import android.view.View
import android.widget.AdapterView
import com.example.ad_lib.test.FragmentThree

class ThreeSpinnerRefreshListener(val fragment: FragmentThree) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        fragment.productSku = parent.getItemAtPosition(position).toString()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) = Unit

}
