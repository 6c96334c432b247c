/*
 * Hosts the ID verification flow around a VerifyIdViewModel that its fragments share through
 * activity scope. onCreate injects the factory, gets the view model, registers observers, and only
 * then passes in the intent's VerifyIdActivityData, so the first emissions are observed. The
 * observers turn view model events into navigation: they show VerifyIdFragment or
 * ImageZoomFragment, launch CheckIDActivity, show error toasts, or finish with RESULT_OK. A
 * successful result from a launched activity is passed back to this activity's caller.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.verifyId

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.ui.AbstractToolbarActivity
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.common.verifyId.VerifyIdActivityData
import com.brarilio.driverapp.ui.onDash.dropOff.checkId.CheckIDActivity
import javax.inject.Inject

class VerifyIdActivity : AbstractToolbarActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<VerifyIdViewModel>

    private lateinit var viewModel: VerifyIdViewModel

    private fun observeViewModel() {

        viewModel.activityDataSet.observe(this, Observer {
            // Acts only when getContentIfNotHandled returns non-null content.
            it.getContentIfNotHandled()?.let {
                showFragment(VerifyIdFragment.createFragment())
            }
        })

        // Any emission finishes the activity with RESULT_OK, whatever its value.
        viewModel.completed.observe(this, Observer {
            setResult(Activity.RESULT_OK)
            finish()
        })

        viewModel.errorMessage.observe(this, Observer { message ->
            Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        })

        viewModel.bitmap.observe(this, Observer {
            it.getContentIfNotHandled()?.let { bitmap ->
                showFragment(
                    ImageZoomFragment.newInstance(bitmap)
                )
            }
        })

        viewModel.imageId.observe(this, Observer {
            // The result of this launch comes back through onActivityResult.
            it.getContentIfNotHandled()?.let { frontIdImageUrl ->
                val intent = CheckIDActivity.createIntent(this, frontIdImageUrl, false)
                startActivityForResult(intent, 1)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // requestCode is not checked, so any launched activity returning RESULT_OK finishes this
        // one and forwards its data. Other result codes leave the user on this screen.
        if (resultCode == Activity.RESULT_OK) {
            setResult(resultCode, data)
            finish()
        }
    }

    override fun shouldShowToolbar(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before viewModelFactory is used on the next line, because the factory is a
        // lateinit injected field.
        DoorDashApp.getInstance().appComponent.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory).get(VerifyIdViewModel::class.java)
        observeViewModel()
        // If the intent lacks the extra, null is passed as it is. The key matches createIntent.
        viewModel.setActivityData(intent.getParcelableExtra("EXTRA_VERIFY_ID_DATA"))
    }

    companion object {
        fun createIntent(context: Context, verifyIdActivityData: VerifyIdActivityData): Intent {
            return Intent(context, VerifyIdActivity::class.java).apply {
                putExtra("EXTRA_VERIFY_ID_DATA", verifyIdActivityData)
            }
        }
    }
}
