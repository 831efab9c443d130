/*
 * Robolectric tests that drive the login screens from app launch with no saved login, tapping
 * views through AppDriver as a user would. Each test answers the Retrofit methods it expects with
 * backend.on before the tap that sends them. An unanswered request takes a queued reply or gets a
 * 404. Results are judged by the next activity started, toast text, and the JSON body the backend
 * recorded for the login or profile request.
 */
package com.talvono.login.page.activity

import android.accounts.Account
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import android.widget.DatePicker
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.room.RoomConfig
import backend.BackendServer
import com.blankj.utilcode.util.SPUtils
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import com.talvono.common.entity.LoginCountryEntity
import com.talvono.common.entity.LoginEntity
import com.talvono.library.entity.NoTokenSwitchEntity
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.page.activity.HiMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import android.os.Looper
import java.time.Duration
import com.blankj.utilcode.util.Utils
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testing.AppDriver

/** Login jobs from the launcher with no saved login: Google, Facebook, phone, register, forgotten password, complete profile. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    /**
     * Shared server helper; start() in setUp empties the replies, answers and recorded requests
     * left by earlier tests.
     */
    private val backend = BackendServer()

    @Before
    fun setUp() {
        // The backend starts first so its base URL property is set before any app code reads it.
        // blankj Utils gets the application before SPUtils is used on the last line.
        backend.start()
        Utils.init(RuntimeEnvironment.getApplication())
        AppDriver.clearLogin()
        // Registration starts switched off in every test, and only the register test waits for a
        // reply to switch it on.
        RoomConfig.getInstance().phoneEmailRegisterSwitch = false
        SPUtils.getInstance().put("KEY_TOKEN_EXPIRED_1005_LOGOUT", false)
    }

    @After
    fun tearDown() {
        // Runs main-looper work due within two seconds of fake time while the answers still exist,
        // before shutdown clears them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        backend.shutdown()
    }

    /**
     * With the login cleared in setUp, the launcher's next screen is expected to be
     * HiLoginActivity.
     */
    private fun loginScreen(): HiLoginActivity = AppDriver.next(AppDriver.launch(), HiLoginActivity::class.java)

    /**
     * Ticks the login screen's agreement box before tapping the phone row, then returns the phone
     * screen that opens. By default it launches a fresh login screen, and the register test passes
     * one it has already waited on.
     */
    private fun phoneScreen(login: HiLoginActivity = loginScreen()): HiLoginPhoneActivity {
        AppDriver.tap(login.findViewById<View>(R.id.cbAgreement)!!)
        AppDriver.tap(login.findViewById<View>(R.id.llPhoneLogin)!!)
        return AppDriver.next(login, HiLoginPhoneActivity::class.java)
    }

    /**
     * Returns the for-result record Robolectric kept for the sign-in start, so a test can read its
     * request code and later feed a result back with receiveResult.
     */
    private fun googleSignIn(login: HiLoginActivity): ShadowActivity.IntentForResult {
        AppDriver.tap(login.findViewById<View>(R.id.cbAgreement)!!)
        AppDriver.tap(login.findViewById<View>(R.id.llGoogleLogin)!!)
        return shadowOf(login).nextStartedActivityForResult
    }

    /**
     * Fills the account and password and ticks the phone screen's own agreement box but does not
     * tap login, so each test chooses when the request goes out.
     */
    private fun type(phone: HiLoginPhoneActivity, password: String) {
        phone.findViewById<TextView>(R.id.etAccount)!!.text = "ann@example.com"
        phone.findViewById<TextView>(R.id.etPassword)!!.text = password
        AppDriver.tap(phone.findViewById<View>(R.id.cbAgreement)!!)
    }

    /**
     * Idles first so posted toasts appear. A plain toast gives its text, and a toast built from a
     * view, as ToastUtils makes, gives its visible texts joined by spaces. Null means no toast was
     * shown.
     */
    private fun toastText(): String? {
        AppDriver.idle()
        ShadowToast.getTextOfLatestToast()?.let { return it.toString() }
        return ShadowToast.getLatestToast()?.view?.let { AppDriver.texts(it).joinToString(" ") }
    }

    /**
     * Reply for a successful account login, with the token, IM account and IM token set and
     * needCompleteData 0, unlike the profile test's 1; tests change fields with apply.
     */
    private fun loggedIn(nickname: String = "Ann") = LoginEntity().apply {
        id = 21L
        this.nickname = nickname
        appToken = "token-21"
        yxAccid = "acc21"
        imToken = "im21"
        needCompleteData = 0
    }

    /**
     * Google path: the tap must start the sign-in hub for result with request code 1006. A
     * hand-built success result for an account must then open HiMainActivity, with a
     * vptLoginByCode body naming that account, loginAccountType 1 and type google.
     */
    @Test
    fun googleSignInResultLogsInWithTheGoogleAccount() {
        val login = loginScreen()
        val signIn = googleSignIn(login)
        assertEquals(1006, signIn.requestCode)
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", signIn.intent.component?.className)

        // Answered before the result is delivered, because receiveResult sets the login request
        // off; without the answer the request would get a 404.
        backend.on("vptLoginByCode", loggedIn())
        val account = GoogleSignInAccount.fromAccount(Account("ann@example.com", "com.google"))
        // The result data is built by hand, so no real sign-in screen runs.
        val result = Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS)
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_OK, result)

        AppDriver.next(login, HiMainActivity::class.java)
        val body = backend.lastBody("vptLoginByCode")!!
        assertTrue(body, body.contains("\"loginAccountType\":\"1\"") && body.contains("ann@example.com") && body.contains("\"type\":\"google\""))
    }

    /**
     * A cancelled sign-in with no data must still reach the server as a thirdLoginError report
     * whose body carries type 100.
     */
    @Test
    fun cancelledGoogleSignInIsReported() {
        val login = loginScreen()
        val signIn = googleSignIn(login)
        backend.on("thirdLoginError", null)
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null)

        // The wait's Boolean result is asserted, so the test fails when the wait ends without a
        // recorded report.
        assertTrue(AppDriver.idleUntil { backend.requests("thirdLoginError").isNotEmpty() })
        assertTrue(backend.lastBody("thirdLoginError")!!.contains("\"type\":100"))
    }

    /**
     * Facebook path: with the Facebook app's package present, the login screen has a callback
     * manager and the tap starts FacebookActivity. Cancelling it sends thirdLoginError with the
     * cancel text and type 101.
     */
    @Test
    fun facebookLoginOpensTheFacebookScreenAndReportsACancel() {
        // Registered before loginScreen() so the screen is created with the package already
        // installed.
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .installPackage(PackageInfo().apply { packageName = "com.facebook.katana" })
        val login = loginScreen()
        assertTrue(login.callbackManager != null)
        AppDriver.tap(login.findViewById<View>(R.id.cbAgreement)!!)
        AppDriver.tap(login.findViewById<View>(R.id.llFacebookLogin)!!)
        val facebook = shadowOf(login).nextStartedActivityForResult
        assertEquals("com.facebook.FacebookActivity", facebook.intent.component?.className)

        backend.on("thirdLoginError", null)
        shadowOf(login).receiveResult(facebook.intent, Activity.RESULT_CANCELED, null)
        assertTrue(AppDriver.idleUntil { backend.requests("thirdLoginError").isNotEmpty() })
        val body = backend.lastBody("thirdLoginError")!!
        assertTrue(body, body.contains("Meta login onCancel") && body.contains("\"type\":101"))
    }

    /**
     * Phone path: checks that the empty fields show their hints, the login button's contrast once
     * filled, and that the eye toggles masking. Tapping login must send username, password and
     * loginAccountType 3, then open HiMainActivity.
     */
    @Test
    fun phoneLoginSendsAccountAndPasswordAndOpensTheMainScreen() {
        val phone = phoneScreen()
        // Text plus hint: an empty field gives "" plus its hint, which is just the hint, so this
        // also proves that nothing was prefilled.
        assertEquals(listOf(phone.getString(R.string.please_enter_your_mobile_phone), phone.getString(R.string.please_enter_password)),
            listOf(R.id.etAccount, R.id.etPassword).map { phone.findViewById<TextView>(it)!!.run { text.toString() + hint } })
        type(phone, "secret123")
        assertTrue(AppDriver.contrast(phone.findViewById(R.id.tvLogin)!!) >= 3.0)
        val eye = phone.findViewById<View>(R.id.ivPasswordEye)!!
        assertEquals("Show", AppDriver.word(eye))
        // Masked before the eye is tapped and unmasked after, so one tap reveals the password.
        assertTrue(phone.findViewById<EditText>(R.id.etPassword)!!.transformationMethod is PasswordTransformationMethod)
        AppDriver.tap(eye)
        assertTrue(phone.findViewById<EditText>(R.id.etPassword)!!.transformationMethod !is PasswordTransformationMethod)
        backend.on("vptLoginByCode", loggedIn())
        AppDriver.tap(phone.findViewById<View>(R.id.tvLogin)!!)

        AppDriver.next(phone, HiMainActivity::class.java)
        val body = backend.lastBody("vptLoginByCode")!!
        assertTrue(body, body.contains("\"username\":\"ann@example.com\"") && body.contains("\"password\":\"secret123\"") && body.contains("\"loginAccountType\":\"3\""))
    }

    /**
     * Runs the same phone login, but the reply's IM token is empty; the expected toast is the
     * exact text IM login fail code:414.
     */
    @Test
    fun aFailedImLoginAfterTheAccountLoginShowsItsErrorAndNoSpinner() {
        // Proves the screen hears of the IM login failing: its error shows, the spinner is gone and the user stays.
        val phone = phoneScreen()
        type(phone, "secret123")
        // Only imToken differs from loggedIn(), which keeps the IM step apart from the account
        // login.
        backend.on("vptLoginByCode", loggedIn().apply { imToken = "" })
        AppDriver.tap(phone.findViewById<View>(R.id.tvLogin)!!)

        // Waits for any toast, then compares its exact text; a null latest dialog also passes the
        // spinner check.
        AppDriver.idleUntil { toastText() != null }
        assertEquals("IM login fail code:414", toastText())
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing != true)
        // Searches the started intents for HiMainActivity and must find none.
        assertEquals(null, AppDriver.started(phone, 1) { it.component?.className == HiMainActivity::class.java.name })
    }

    /**
     * Seven characters are refused on the phone screen with the length toast, and the backend
     * records no vptLoginByCode request.
     */
    @Test
    fun aShortPasswordIsRefusedBeforeAnyRequest() {
        val phone = phoneScreen()
        type(phone, "1234567")
        AppDriver.tap(phone.findViewById<View>(R.id.tvLogin)!!)

        assertEquals(phone.getString(R.string.pwd_lengtg_can_not_less_8), toastText())
        // An empty request list shows the check stopped the tap before any network call.
        assertTrue(backend.requests("vptLoginByCode").isEmpty())
    }

    /**
     * Register path: the no-token switch reply turns registration on, and the phone screen shows
     * tvRegister. The register screen opens with the typed account carried over and its fields set
     * up, and registering ends in a vptLoginByCode request with the new credentials.
     */
    @Test
    fun registerSendsTheNewAccountFromThePhoneLoginScreen() {
        val switch = NoTokenSwitchEntity().apply { isPhoneEmailRegisterSwitch = true }
        // Answered before the login screen launches, so a fetch made during launch gets it. setUp
        // forced the flag false, so waiting for true shows the reply was applied.
        backend.on("fetchNoTokenSwitch", switch)
        val login = loginScreen()
        AppDriver.idleUntil { RoomConfig.getInstance().phoneEmailRegisterSwitch == true }
        val phone = phoneScreen(login)
        phone.findViewById<TextView>(R.id.etAccount)!!.text = "new@example.com"
        val tvRegister = phone.findViewById<View>(R.id.tvRegister)!!
        assertEquals(View.VISIBLE, tvRegister.visibility)
        AppDriver.tap(tvRegister)

        val register = AppDriver.next(phone, VptRegisterActivity::class.java)
        assertEquals("new@example.com", register.findViewById<TextView>(R.id.etEmail)!!.text.toString())
        // Both eye icons must read Show and the back arrow Back, as AppDriver.word reports them.
        assertEquals(listOf("Show", "Show", "Back"), listOf(R.id.ivPasswordEye, R.id.ivRePasswordEye, R.id.ivBack).map { AppDriver.word(register.findViewById(it)!!) })
        assertEquals("1", register.findViewById<TextView>(R.id.tvAreaCode)!!.text.toString())
        // The etEmail field's hint is the phone prompt string, even though the field holds the
        // typed account.
        assertEquals(register.getString(R.string.please_enter_your_mobile_phone), register.findViewById<TextView>(R.id.etEmail)!!.hint.toString())
        assertEquals(listOf(register.getString(R.string.please_enter_password), register.getString(R.string.please_enter_re_password)),
            listOf(R.id.etPassword, R.id.etRePassword).map { register.findViewById<TextView>(it)!!.run { text.toString() + hint } })
        assertTrue(listOf(R.id.etPassword, R.id.etRePassword).all { register.findViewById<TextView>(it)!!.transformationMethod is PasswordTransformationMethod })
        register.findViewById<TextView>(R.id.etPassword)!!.text = "password8"
        register.findViewById<TextView>(R.id.etRePassword)!!.text = "password8"
        // Registering is checked through vptLoginByCode, the method whose body is read afterwards.
        backend.on("vptLoginByCode", loggedIn("New"))
        AppDriver.tap(register.findViewById<View>(R.id.register_btn_register)!!)

        AppDriver.next(register, HiMainActivity::class.java)
        val body = backend.lastBody("vptLoginByCode")!!
        assertTrue(body, body.contains("\"username\":\"new@example.com\"") && body.contains("\"password\":\"password8\""))
    }

    /**
     * Forgotten password: the phone screen's link opens HiForgetPwdActivity with its title, and
     * both eyes read Show. Submitting the account with a matching new password must send a
     * vptLoginByCode body carrying it, then open HiMainActivity.
     */
    @Test
    fun forgottenPasswordSetsANewPasswordForTheAccount() {
        val phone = phoneScreen()
        AppDriver.tap(phone.findViewById<View>(R.id.tvForgetPassword)!!)
        val forget = AppDriver.next(phone, HiForgetPwdActivity::class.java)
        assertTrue(AppDriver.texts(forget).contains(forget.getString(R.string.forget_password)))
        assertEquals(listOf("Show", "Show"), listOf(R.id.ivPasswordEye, R.id.ivRePasswordEye).map { AppDriver.word(forget.findViewById(it)!!) })
        forget.findViewById<TextView>(R.id.etAccount)!!.text = "ann@example.com"
        forget.findViewById<TextView>(R.id.etPassword)!!.text = "newpass99"
        forget.findViewById<TextView>(R.id.etRePassword)!!.text = "newpass99"
        // Answered before submit, since the reset flow's final request is vptLoginByCode, as the
        // body check below shows.
        backend.on("vptLoginByCode", loggedIn())
        assertTrue(AppDriver.contrast(forget.findViewById(R.id.tvSubmit)!!) >= 3.0)
        AppDriver.tap(forget.findViewById<View>(R.id.tvSubmit)!!)

        AppDriver.next(forget, HiMainActivity::class.java)
        val body = backend.lastBody("vptLoginByCode")!!
        assertTrue(body, body.contains("\"username\":\"ann@example.com\"") && body.contains("\"password\":\"newpass99\""))
    }

    /**
     * First login: a reply with needCompleteData 1 and no nickname opens
     * HiImproveInformationActivity, and the country comes from loginCountry. Submit is refused
     * first for the nickname and then for gender. The saved body must carry the chosen values.
     */
    @Test
    fun firstLoginCompletesTheProfileBeforeTheMainScreen() {
        val phone = phoneScreen()
        type(phone, "secret123")
        backend.on("vptLoginByCode", loggedIn().apply { needCompleteData = 1; nickname = "" })
        // The code TR later appears as realCountryCode, and the name is what tvCountry shows.
        backend.on("loginCountry", LoginCountryEntity("TR", "Turkey"))
        AppDriver.tap(phone.findViewById<View>(R.id.tvLogin)!!)

        val profile = AppDriver.next(phone, HiImproveInformationActivity::class.java)
        AppDriver.idleUntil { profile.findViewById<TextView>(R.id.tvCountry)!!.text.toString() == "Turkey" }
        // Each refused submit reports one missing field, nickname before gender.
        AppDriver.tap(profile.findViewById<View>(R.id.tvSubmit)!!)
        assertEquals("Please enter Nick name", toastText())
        profile.findViewById<TextView>(R.id.etNickname)!!.text = "Ann"
        AppDriver.tap(profile.findViewById<View>(R.id.tvSubmit)!!)
        assertEquals("Please select Gender", toastText())
        AppDriver.tap(profile.findViewById<View>(R.id.tvFemale)!!)
        AppDriver.tap(profile.findViewById<View>(R.id.tvBirthday)!!)
        val picker = ShadowDialog.getLatestDialog() as android.app.DatePickerDialog
        // DatePicker months count from 0, so month 4 is shown as 05.
        picker.datePicker.updateDate(2000, 4, 6)
        AppDriver.tap(picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE))
        AppDriver.idle()
        assertEquals("2000-05-06", profile.findViewById<TextView>(R.id.tvBirthday)!!.text.toString())
        backend.on("saveUserInfo", loggedIn())
        AppDriver.tap(profile.findViewById<View>(R.id.tvSubmit)!!)

        AppDriver.next(profile, HiMainActivity::class.java)
        val body = backend.lastBody("saveUserInfo")!!
        // Gender 2 follows the tap on tvFemale, and realCountryCode TR comes from the loginCountry
        // reply.
        assertTrue(body, body.contains("\"nickname\":\"Ann\"") && body.contains("\"gender\":2") && body.contains("\"birthday\":\"2000-05-06\"") && body.contains("\"realCountryCode\":\"TR\""))
    }
}
