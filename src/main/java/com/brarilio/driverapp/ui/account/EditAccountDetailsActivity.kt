/*
 * Hosts the edit-account screen: onCreate injects the factory, gets an EditAccountViewModel scoped
 * to this activity and, on a fresh start, shows EditAccountDetailsFragment. When successLiveData
 * emits, the message is shown as a long toast and the activity finishes.
 */
package com.brarilio.driverapp.ui.account

import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.AbstractToolbarActivity
import androidx.fragment.app.Fragment
import com.brarilio.driverapp.ui.common.ViewModelFactory
import javax.inject.Inject

class EditAccountDetailsActivity : AbstractToolbarActivity() {

    @Inject
    lateinit var viewModelFactoryEdit: ViewModelFactory<EditAccountViewModel>

    private lateinit var viewModelEdit: EditAccountViewModel

    private fun openDefaultScreen() {
        replaceFragment(EditAccountDetailsFragment.newInstance())
    }

    /**
     * Replaces the fragment in R.id.fragment and adds the transaction to the back stack, so Back
     * returns to the previous fragment.
     */
    override fun showFragment(fragment: Fragment) {
        val ft = supportFragmentManager.beginTransaction()
        ft.replace(R.id.fragment, fragment)
        ft.addToBackStack(null)
        ft.commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)

        val appComponent = DoorDashApp.getInstance().appComponent
        // Injection fills viewModelFactoryEdit and must run before the ViewModelProviders call
        // below reads that lateinit field.
        appComponent.injectEditAccountDetailsActivity(this)

        viewModelEdit = ViewModelProviders.of(this, viewModelFactoryEdit).get(EditAccountViewModel::class.java)

        // Show the result message and close the screen once the edit succeeds
        viewModelEdit.successLiveData.observe(this, Observer { message ->
            Toast.makeText(application, message, Toast.LENGTH_LONG).show()
            finish()
        })

        // After recreation the fragment manager restores the existing fragment, so adding one
        // again would stack a duplicate.
        if (savedInstanceState == null) {
            openDefaultScreen()
        }
    }
}
