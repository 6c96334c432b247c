package com.brarilio.driverapp.ui.account

import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.AbstractToolbarActivity
import com.brarilio.driverapp.ui.BaseDialogFragment
import com.brarilio.driverapp.ui.common.ViewModelFactory
import javax.inject.Inject

/**
 * Hosts the account edit fragments. A success reported by EditAccountViewModel shows a toast and
 * closes this activity.
 */
class EditAccountDetailsActivity : AbstractToolbarActivity() {

    @Inject
    lateinit var viewModelFactoryEdit: ViewModelFactory<EditAccountViewModel>

    private lateinit var viewModelEdit: EditAccountViewModel

    private fun openDefaultScreen() {
        openFragment(EditAccountDetailsFragment.newInstance())
    }

    override fun showFragment(fragment: BaseDialogFragment) {
        val ft = supportFragmentManager.n()
        ft.r(R.id.fragment, fragment)
        ft.g(null)
        ft.i()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val actionBar = supportActionBar
        actionBar?.t(true)

        val appComponent = DoorDashApp.getInstance().appComponent
        // Injection must happen before the ViewModel lookup below. Reading the lateinit factory
        // earlier would throw UninitializedPropertyAccessException.
        appComponent.inject(this)

        viewModelEdit = ViewModelProviders.of(this, viewModelFactoryEdit).get(EditAccountViewModel::class.java)

        // Show the result message and close the screen once the edit succeeds
        viewModelEdit.successLiveData.observe(this, Observer { message ->
            Toast.makeText(application, message, Toast.LENGTH_LONG).show()
            finish()
        })

        openDefaultScreen()
    }
}
