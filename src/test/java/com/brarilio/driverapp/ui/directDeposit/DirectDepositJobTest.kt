package com.brarilio.driverapp.ui.directDeposit

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.brarilio.driverapp.R
import com.brarilio.driverapp.StartTest
import com.brarilio.driverapp.analytics.ImageResizer
import com.brarilio.driverapp.analytics.LicenseFileUtils
import com.brarilio.driverapp.analytics.PicassoWrapper
import com.brarilio.driverapp.ui.MainActivity
import com.brarilio.driverapp.ui.directDeposit.account.personal.PersonalDetailsFragment
import com.brarilio.driverapp.ui.directDeposit.bankaccount.add.AddBankAccountFragment
import com.brarilio.driverapp.ui.directDeposit.l.ShowBankDetailsFragment
import com.brarilio.driverapp.ui.directDeposit.uploadlicense.UploadLicenseFragment
import com.brarilio.driverapp.ui.earnings.fragments.EarningsFragment
import com.brarilio.driverapp.ui.earnings.paymentmethods.PaymentsActivity
import com.brarilio.driverapp.ui.mfa.MfaActivity
import localserver.EarnRoutes
import localserver.PayRoutes
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.io.FileOutputStream
import java.io.PipedInputStream
import java.io.PipedOutputStream
import java.time.Duration

/**
 * Direct deposit from the program's start: my pay, the payout methods, add a bank account. The
 * dasher photographs the front of the driver's licence, which goes to the payment processor, enters
 * the personal details, then the bank account, verified with the code sent; a second visit shows it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StartTest.Device::class, shadows = [StartTest.PlayServices::class, StartTest.AdvertisingId::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.ads.identifier"]
)
class DirectDepositJobTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = StartTest.startServer()
        @AfterClass @JvmStatic fun stopServer() = StartTest.stopServer()
    }

    /** The image loader hands its results on after a delay: the device's clock runs while waiting. */
    private fun <T : Any> await(what: String, probe: () -> T?): T =
        StartTest.await({ shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); probe() }, what)!!

    private inline fun <reified T : Fragment> step(host: DirectDepositActivity): T =
        await(T::class.java.simpleName) { host.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.isResumed } }

    /** Types the values into the form's fields in order (an empty value skips a field); gives the fields. */
    private fun fill(form: View, vararg values: String): List<EditText> {
        val fields = ArrayList<EditText>()
        fun collect(view: View) {
            if (view.id == R.id.text_input) fields.add(view as EditText)
            if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        collect(form.findViewById(R.id.form_layout))
        values.forEachIndexed { index, value -> if (value.isNotEmpty()) fields[index].setText(value) }
        return fields
    }

    @Test
    fun aBankAccountIsSetUpWithTheLicensePhotoAndPersonalDetails() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val camera = ComponentName("com.example.camera", "com.example.camera.Capture")
        shadowOf(app.packageManager).addActivityIfNotPresent(camera)
        shadowOf(app.packageManager).addIntentFilterForActivity(camera, IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)

        val home = Robolectric.buildActivity(MainActivity::class.java, StartTest.signInToHome(null)).setup().get()
        home.selectNavigationItem(R.id.nav_my_pay)
        val pay = await("my pay") { home.supportFragmentManager.fragments.filterIsInstance<EarningsFragment>().firstOrNull { it.view != null } }
        pay.requireView().findViewById<View>(R.id.bank_information_warning_layout).performClick()
        val payments = Robolectric.buildActivity(PaymentsActivity::class.java, await("payout methods") { shadowOf(home).nextStartedActivity }).setup().get()
        await("add a bank account") { payments.findViewById<View>(R.id.add_bank_button) }.performClick()
        val deposit = Robolectric.buildActivity(DirectDepositActivity::class.java, await("direct deposit") { shadowOf(payments).nextStartedActivity }).setup().get()

        // The account has no identity yet: the front of the licence first, taken with the camera.
        val upload = step<UploadLicenseFragment>(deposit).requireView()
        // The step shows once the account has loaded, in place of the progress.
        await("the step shown") { deposit.findViewById<View>(R.id.fragment).takeIf { it.visibility == View.VISIBLE } }
        upload.findViewById<View>(R.id.upload_image).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        await("the camera") { shadowOf(deposit).nextStartedActivityForResult?.intent?.takeIf { it.action == Intent.ACTION_CHOOSER } }
        FileOutputStream(LicenseFileUtils.getLicenseFile()).use { Bitmap.createBitmap(400, 250, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        upload.findViewById<View>(R.id.upload_button).performClick()

        val details = step<PersonalDetailsFragment>(deposit).requireView()
        // The date of birth is picked from a calendar.
        fill(details, "Dana", "Driver", "", "123456789", "1 Main St", "Springfield", "CA", "94105")[2].performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(1990, 1, 1) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        details.findViewById<View>(R.id.continue_button).performClick()
        await("the identity saved") { StartTest.server().store().find(EarnRoutes.PAYMENT_ACCOUNTS, "pa_1001").takeIf { it.has("id_file") } }
        assertEquals("Dana", StartTest.server().store().find(EarnRoutes.PAYMENT_ACCOUNTS, "pa_1001").get("first_name").asString)

        // Then the bank account, which the dasher verifies with the code sent.
        val bank = step<AddBankAccountFragment>(deposit).requireView()
        // A routing number one digit short: the server's words show.
        fill(bank, "11000000", "000123456789")
        bank.findViewById<View>(R.id.submit_bank_info_button).performClick()
        val refused = await("the refusal") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        assertEquals("Routing number must have 9 digits.", refused.findViewById<TextView>(android.R.id.message)!!.text.toString())
        refused.dismiss()
        fill(bank, "110000000", "000123456789")
        assertEquals(deposit.getString(R.string.button_save), bank.findViewById<TextView>(R.id.submit_bank_info_button).text.toString())
        bank.findViewById<View>(R.id.submit_bank_info_button).performClick()
        val mfa = await("the verification") { shadowOf(deposit).nextStartedActivityForResult?.intent?.takeIf { it.component?.className == MfaActivity::class.java.name } }
        val verify = Robolectric.buildActivity(MfaActivity::class.java, mfa).setup().get()
        verify.findViewById<TextView>(R.id.mfa_code_input).text = await("the code") { StartTest.server().store().find(PayRoutes.MFA_CODES, "1001") }.get("code").asString
        verify.findViewById<View>(R.id.mfa_verify_button).performClick()
        await("verified") { if (verify.isFinishing) true else null }
        shadowOf(deposit).receiveResult(mfa, Activity.RESULT_OK, null)
        val account = await("the bank account") { StartTest.server().store().find(EarnRoutes.PAYMENT_ACCOUNTS, "pa_1001").getAsJsonObject("stripe_account").get("external_account") }
        assertEquals("6789", account.asJsonObject.get("last4").asString)
        // A saved account's confirmation (this server's custom account never gets one) closes with its OK button.
        deposit.showResult(true, deposit.getString(R.string.bank_account_save))
        val saved = ShadowDialog.getLatestDialog() as AlertDialog
        saved.getButton(DialogInterface.BUTTON_POSITIVE).apply { assertEquals(View.VISIBLE, visibility) }.performClick()
        await("the confirmation closed") { if (saved.isShowing) null else true }

        // A second visit shows the saved account under the screen's title.
        val again = Robolectric.buildActivity(DirectDepositActivity::class.java, Intent(app, DirectDepositActivity::class.java)).setup().get()
        step<ShowBankDetailsFragment>(again)
        assertEquals(again.getString(R.string.menu_pay_direct_deposit), again.supportActionBar!!.title)
    }

    /** Two photos resized at once: each call gets its own picture, even when the later load ends first. */
    @Test
    fun eachResizeGetsItsOwnPicture() {
        val app = RuntimeEnvironment.getApplication()
        fun photo(name: String, width: Int) = File(app.filesDir, name).apply {
            FileOutputStream(this).use { Bitmap.createBitmap(width, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        val front = photo("front.jpg", 300)
        val back = photo("back.jpg", 200)
        // The front's bytes come only once the pipe is written, so the back's load ends first.
        val pipe = PipedOutputStream()
        shadowOf(app.contentResolver).registerInputStream(Uri.fromFile(front), PipedInputStream(pipe))
        val resizer = ImageResizer(PicassoWrapper(app))
        val first = resizer.decodeResized(front.path, 2000).test()
        val second = resizer.decodeResized(back.path, 2000).test()
        assertEquals(200, await("the back") { second.values().firstOrNull() }.width)
        pipe.use { it.write(front.readBytes()) }
        assertEquals(300, await("the front") { first.values().firstOrNull() }.width)
    }
}
