/*
 * Edits a delivery's drop-off note and hands the saved text back to the caller. The intent from
 * createIntent carries the delivery id and current note. Save sends both to the view model, and
 * its submitResult decides the outcome: true finishes with RESULT_OK and the note, while false
 * keeps the screen open with a toast so the dasher can retry.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.notes

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import butterknife.ButterKnife
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.BaseDasherActivity
import javax.inject.Inject

/**
 * Lets the dasher edit a delivery's drop-off notes, starting from its current note. A saved note
 * goes back to the caller under "ARG_UPDATED_NOTE".
 */
class DeliveryNotesActivity : BaseDasherActivity() {

    @Inject
    lateinit var viewModelFactory: NotesViewModelFactory

    lateinit var toolbar: Toolbar
    lateinit var editDeliveryNote: EditText
    lateinit var saveButton: Button

    private lateinit var viewModel: DeliveryNotesViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DoorDashApp.getInstance().appComponent.inject(this)
        setContentView(R.layout.activity_delivery_notes)
        ButterKnife.bind(this)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.dropoff_note_title)
        }
        // Read once in onCreate and captured by the save listener; a missing extra gives null,
        // which is passed to saveNotes as is.
        val deliveryId = intent.getStringExtra(EXTRA_DELIVERY_ID)
        editDeliveryNote.setText(intent.getStringExtra(EXTRA_NOTE))

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(DeliveryNotesViewModel::class.java)
        viewModel.submitResult.observe(this, Observer { saved ->
            if (saved) {
                // The note returned is read from the field when the result arrives, not the text
                // passed to saveNotes.
                setResult(Activity.RESULT_OK, Intent().putExtra(ARG_UPDATED_NOTE, editDeliveryNote.text.toString()))
                finish()
            } else {
                // The screen stays open, so the same text can be saved again.
                Toast.makeText(this, R.string.error_generic_try_again, Toast.LENGTH_SHORT).show()
            }
        })
        saveButton.setOnClickListener {
            viewModel.saveNotes(deliveryId, editDeliveryNote.text.toString())
        }
    }

    /**
     * Up finishes without setResult, so the caller gets the default RESULT_CANCELED and no note.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object {
        private const val EXTRA_NOTE = "EXTRA_NOTE"
        private const val EXTRA_DELIVERY_ID = "EXTRA_DELIVERY_ID"
        private const val ARG_UPDATED_NOTE = "ARG_UPDATED_NOTE"

        /**
         * Both extras are required here; the updated note is returned under ARG_UPDATED_NOTE, a
         * key private to this class.
         */
        @JvmStatic
        fun createIntent(context: Context, deliveryId: String, note: String): Intent =
            Intent(context, DeliveryNotesActivity::class.java)
                .putExtra(EXTRA_DELIVERY_ID, deliveryId)
                .putExtra(EXTRA_NOTE, note)
    }
}
