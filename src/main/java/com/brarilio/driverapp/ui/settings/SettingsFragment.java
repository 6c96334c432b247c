/*
 * Runs the settings screen. In onCreate it injects dependencies, takes an activity-scoped
 * SettingsViewModel and registers a result launcher. In onViewCreated it binds views, wires
 * listeners and subscribes to the view model's LiveData streams, then calls
 * viewModel.onViewCreated. User actions (map provider, theme, promotional notifications, privacy
 * management) go to the view model, and LiveData updates come back as visibility changes, theme
 * check icons, dialogs and web pages. Turning on the floating widget first needs overlay
 * permission, then a text-to-speech data check whose result returns through onActivityResult with
 * request code 300.
 */
package com.brarilio.driverapp.ui.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.brarilio.android.logging.Logger;
import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.analytics.AnalyticsEvents;
import com.brarilio.driverapp.delivery.DebugConfigManager;
import com.brarilio.driverapp.delivery.errors.EmptyRuntimeException;
import com.brarilio.driverapp.services.FloatingWidgetService;
import com.brarilio.driverapp.ui.BaseDialogFragment;
import com.brarilio.driverapp.ui.checkNetwork.CheckNetworkActivity;
import com.brarilio.driverapp.ui.common.ClearAppDataDialog;
import com.brarilio.driverapp.ui.common.ViewModelFactory;
import com.brarilio.driverapp.ui.common.WebViewActivity;
import com.brarilio.driverapp.ui.floatingwidget.f.FloatingWidgetListener;
import com.brarilio.driverapp.ui.floatingwidget.f.FloatingWidgetPermissions;
import com.brarilio.driverapp.ui.floatingwidget.f.OverlayPermissionDialog;
import com.brarilio.driverapp.ui.inappnavigation.InAppNavSwitchWarningDialog;
import com.brarilio.driverapp.ui.onboarding.webview.DoorDashWebViewState;
import com.brarilio.driverapp.ui.theme.ThemeMode;
import com.brarilio.driverapp.util.intent.ActivityLauncher;
import com.google.android.material.snackbar.Snackbar;

import kotlin.Unit;

public class SettingsFragment extends BaseDialogFragment {

    /**
     * These three fields are filled by the injection call at the start of onCreate, through
     * SettingsFragmentInjector's setters, and are null before it.
     */
    DebugConfigManager settingsRepository;

    ViewModelFactory<SettingsViewModel> viewModelFactory;

    VoiceInstructionsPreferences voiceAlertSettings;

    private View clearAppControl;
    private RecyclerView mapProvidersList;
    private View clearContainer;
    private Switch ignoreCapsSwitch;
    private View ignoreCapsLayout;
    private View debugConfigLayout;
    private SettingsViewModel viewModel;
    private MappingProviderAdapter mapAdapter;
    private Switch floatingWidgetSwitch;
    private View floatingWidgetLayout;
    private View manageAccountLayout;
    private View checkNetworkView;
    private View container;
    private ImageView systemModeIcon;
    private ImageView darkModeIcon;
    private ImageView lightModeIcon;
    private TextView systemModeText;
    private TextView darkModeText;
    private TextView lightModeText;
    private Switch promotionalSwitch;
    private TextView promotionalLabel;

    /**
     * Registered in onCreate because registerForActivityResult has to be called before the
     * fragment is started.
     */
    private ActivityResultLauncher<Intent> activityResultLauncher;

    /**
     * Callback for OverlayPermissionDialog. Both answers resync the switch from the stored flag
     * and the real permission, because the switch may show checked without either being granted.
     * Only the positive answer goes on to the TTS data check.
     */
    private final FloatingWidgetListener overlayListener = new FloatingWidgetListener() {
        @Override
        public void onPositiveClick() {
            refreshFloatingWidgetSwitch();
            checkTtsData();
        }

        @Override
        public void onNegativeClick() {
            refreshFloatingWidgetSwitch();
        }
    };

    /**
     * Checking the switch without overlay permission only shows the dialog and stores nothing;
     * overlayListener later resyncs the switch. Checking it with permission stores the flag and
     * starts the TTS check. Unchecking stores false and stops the widget service.
     */
    private final CompoundButton.OnCheckedChangeListener floatingWidgetSwitchListener = (buttonView, checked) -> {
        if (checked) {
            if (!FloatingWidgetPermissions.hasOverlayPermission(getContext())) {
                OverlayPermissionDialog.show(getContext(), getFragmentManager(), overlayListener);
            } else {
                FloatingWidgetPermissions.setFloatingWidgetEnabled(true);
                checkTtsData();
            }
        } else {
            FloatingWidgetPermissions.setFloatingWidgetEnabled(false);
            FloatingWidgetService.stopWidgetService(getActivity());
        }
    };

    /**
     * Writes the debug switch state through setDebugAuthenticated. It is attached only after
     * setupDebugConfig seeds the switch, so that seeding does not write back.
     */
    private final CompoundButton.OnCheckedChangeListener ignoreCapsListener = (buttonView, checked) ->
            settingsRepository.setDebugAuthenticated(checked);

    /**
     * Goes through activityResultLauncher so that a RESULT_CODE of 99 from the web page can open
     * the launch screen.
     */
    private void openWebPage(DoorDashWebViewState webViewState) {
        Intent intent = WebViewActivity.createIntentFromConfig(getContext(), "DoorDash", webViewState, true, false);
        activityResultLauncher.launch(intent);
    }


    /**
     * Returns Unit because MappingProviderAdapter takes a Kotlin function; the resource id is
     * passed to the view model unchanged.
     */
    private Unit onMapProviderSelected(Integer resId) {
        viewModel.selectMapProvider(resId);
        return Unit.INSTANCE;
    }

    /**
     * Acts only on RESULT_OK with non-null data. A missing RESULT_CODE extra reads as -1 and is
     * ignored, as is any value other than 99.
     */
    private void registerResultLauncher() {
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                if (data == null) {
                    return;
                }

                // 99 is the result code that asks for the launch screen
                int resultCode = data.getIntExtra("RESULT_CODE", -1);
                if (resultCode == 99) {
                    viewModel.openLaunchScreen();
                }
            }
        });
    }

    /**
     * A null context returns before any listener is set, so none of these views react to taps. The
     * captured context is later used for the dialog and the network check activity.
     */
    private void bindClickListeners() {
        final Context context = getContext();
        if (context == null) {
            return;
        }

        clearAppControl.setOnClickListener(v -> ClearAppDataDialog.show(context));

        checkNetworkView.setOnClickListener(v -> {
            AnalyticsEvents.checkNetworkSettingsSelected();
            CheckNetworkActivity.start(context);
        });

        manageAccountLayout.setOnClickListener(view -> {
            viewModel.requestPrivacyManagement();
        });

        lightModeText.setOnClickListener(v -> viewModel.setThemeType(ThemeMode.LIGHT_MODE));
        darkModeText.setOnClickListener(v -> viewModel.setThemeType(ThemeMode.DARK_MODE));
        systemModeText.setOnClickListener(v -> viewModel.setThemeType(ThemeMode.SYSTEM_MODE));
    }

    /**
     * When not authenticated, the debug section is hidden and gets no listeners. When
     * authenticated, tapping the row toggles the switch, which fires ignoreCapsListener. The
     * switch is set from isEmployeeDebugEnabled before the listener is attached.
     */
    private void setupDebugConfig() {
        if (getContext() == null) {
            return;
        }

        if (settingsRepository.isAuthenticated()) {
            debugConfigLayout.setVisibility(View.VISIBLE);
            ignoreCapsLayout.setOnClickListener(v -> ignoreCapsSwitch.toggle());
            ignoreCapsSwitch.setChecked(settingsRepository.isEmployeeDebugEnabled());
            ignoreCapsSwitch.setOnCheckedChangeListener(ignoreCapsListener);
        } else {
            debugConfigLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A label tap sets the switch in code, and v.isPressed() is false then, so the switch listener
     * skips it. The label therefore sends the update itself, giving exactly one view model call
     * per tap.
     */
    private void setupPromotionalToggle() {
        promotionalLabel.setOnClickListener(v -> {
            boolean toggled = !promotionalSwitch.isChecked();
            promotionalSwitch.setChecked(toggled);
            viewModel.updatePromotionalNotifications(toggled);
        });

        // Only user presses are forwarded; programmatic changes are ignored
        promotionalSwitch.setOnCheckedChangeListener((v, checked) -> {
            if (v.isPressed()) {
                viewModel.updatePromotionalNotifications(checked);
            }
        });
    }

    /**
     * The listener is removed while setChecked runs so the resync does not open the permission
     * dialog or stop the service. For example, a stored flag of true with overlay permission
     * revoked shows the switch unchecked.
     */
    private void refreshFloatingWidgetSwitch() {
        floatingWidgetSwitch.setOnCheckedChangeListener(null);
        floatingWidgetSwitch.setChecked(FloatingWidgetPermissions.isFloatingWidgetEnabled()
                && FloatingWidgetPermissions.hasOverlayPermission(getContext()));
        floatingWidgetSwitch.setOnCheckedChangeListener(floatingWidgetSwitchListener);
    }

    /**
     * Hides all three check icons, then shows one. Any theme other than LIGHT_MODE or DARK_MODE
     * shows the system icon.
     */
    private void updateThemeIcons(ThemeMode theme) {
        lightModeIcon.setVisibility(View.GONE);
        darkModeIcon.setVisibility(View.GONE);
        systemModeIcon.setVisibility(View.GONE);

        switch (theme) {
            case LIGHT_MODE:
                lightModeIcon.setVisibility(View.VISIBLE);
                break;
            case DARK_MODE:
                darkModeIcon.setVisibility(View.VISIBLE);
                break;
            default:
                systemModeIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * If no activity can handle the check intent, an error is logged and onActivityResult never
     * runs, so the voice instruction setting is left as it was.
     */
    private void checkTtsData() {
        Intent checkIntent = new Intent();
        checkIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
        // The result arrives in onActivityResult with request code 300
        if (!ActivityLauncher.startActivityForResultIfAvailable(checkIntent, this, 300)) {
            Logger.logError(new EmptyRuntimeException());
        }
    }

    /**
     * Tapping the row toggles the switch, which sends the change through
     * floatingWidgetSwitchListener just as a direct tap would.
     */
    private void setupFloatingWidget() {
        floatingWidgetLayout.setOnClickListener(l -> floatingWidgetSwitch.toggle());
        floatingWidgetSwitch.setOnCheckedChangeListener(floatingWidgetSwitchListener);
    }

    /**
     * Every observer is tied to the view lifecycle, so updates stop when the view is destroyed.
     * mapAdapter must already exist, which is why bindViews runs first.
     */
    private void observeViewModel() {
        viewModel.getMapProviderLiveData().observe(getViewLifecycleOwner(), mapAdapter::updateModel);

        viewModel.getLoadingLiveData().observe(getViewLifecycleOwner(), isVisible -> {
            if (isVisible) {
                clearContainer.setVisibility(View.VISIBLE);
            } else {
                clearContainer.setVisibility(View.GONE);
            }
        });

        viewModel.getManageAccountLiveData().observe(getViewLifecycleOwner(), isVisible -> {
            if (isVisible) {
                manageAccountLayout.setVisibility(View.VISIBLE);
            } else {
                manageAccountLayout.setVisibility(View.GONE);
            }
        });

        viewModel.getThemeLiveData().observe(getViewLifecycleOwner(), this::updateThemeIcons);

        // A null navigation app from the event shows no warning dialog.
        viewModel.getNavigationEvents().observe(getViewLifecycleOwner(), event -> {
            DoorDashApp.NavigationApp navigationApp = event.getContentIfNotHandled();
            if (navigationApp == null) {
                return;
            }

            InAppNavSwitchWarningDialog.showDialog(getChildFragmentManager(), navigationApp);
        });

        // The switch is checked only when the content is Boolean.TRUE; null and FALSE both uncheck
        // it. This setChecked is not a press, so the switch listener does not send it back to the
        // view model.
        viewModel.getPromotionalLiveData().observe(getViewLifecycleOwner(), event -> {
            boolean enabled = event.getContentIfNotHandled() == Boolean.TRUE;
            promotionalSwitch.setChecked(enabled);
        });

        // Null messages are dropped; anything else goes to showError with a null second argument.
        viewModel.getErrorLiveData().observe(getViewLifecycleOwner(), event -> {
            String errorMessage = event.getContentIfNotHandled();
            if (errorMessage == null) {
                return;
            }

            showError(errorMessage, null);
        });

        // Each privacy state opens the web page through openWebPage.
        viewModel.getPrivacyLiveData().observe(getViewLifecycleOwner(), this::openWebPage);
    }

    /**
     * Below Android Q (API 29) the system-mode option gets the battery saver wording instead of
     * its layout text. The map provider adapter is created and attached here as well.
     */
    private void bindViews(View v) {
        mapProvidersList = v.findViewById(R.id.map_providers_list);
        floatingWidgetSwitch = v.findViewById(R.id.floating_widget_enable);
        floatingWidgetLayout = v.findViewById(R.id.floating_widget_enable_layout);
        checkNetworkView = v.findViewById(R.id.app_check_network);
        clearAppControl = v.findViewById(R.id.app_control_clear);
        clearContainer = v.findViewById(R.id.app_control_clear_container);
        ignoreCapsSwitch = v.findViewById(R.id.debug_config_ignore_caps_enable);
        ignoreCapsLayout = v.findViewById(R.id.debug_config_ignore_caps_layout);
        debugConfigLayout = v.findViewById(R.id.debug_config_layout);
        manageAccountLayout = v.findViewById(R.id.manage_account_layout);
        container = v.findViewById(R.id.container);
        lightModeText = v.findViewById(R.id.light_mode_text_view);
        darkModeText = v.findViewById(R.id.dark_mode_text_view);
        systemModeText = v.findViewById(R.id.system_mode_text_view);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            systemModeText.setText(R.string.settings_set_by_battery_saver_mode_text);
        }
        lightModeIcon = v.findViewById(R.id.light_mode_icon);
        darkModeIcon = v.findViewById(R.id.dark_mode_icon);
        systemModeIcon = v.findViewById(R.id.system_mode_icon);
        promotionalSwitch = v.findViewById(R.id.promotional_notification_switch);
        promotionalLabel = v.findViewById(R.id.promotional_notification_label);

        mapAdapter = new MappingProviderAdapter(this::onMapProviderSelected);
        mapProvidersList.setAdapter(mapAdapter);
    }

    /**
     * If no activity handles the install intent, the failure is logged to analytics and a long
     * toast is shown.
     */
    private void installTtsData() {
        Intent installIntent = new Intent();
        installIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
        if (!ActivityLauncher.startActivityIfAvailable(installIntent, getContext())) {
            AnalyticsEvents.ttsEngineInstallFail();
            Toast.makeText(getActivity(),
                    R.string.settings_voice_alert_install_failed,
                    Toast.LENGTH_LONG)
                    .show();
        }
    }

    /**
     * Only request code 300, from checkTtsData, is handled. CHECK_VOICE_DATA_PASS turns voice
     * instructions on. Any other result shows a snackbar whose action calls installTtsData.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 300) {
            if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
                voiceAlertSettings.setVoiceInstructionsEnabled(true);
                AnalyticsEvents.voiceInstructionsSettingsSelected();
            } else {
                AnalyticsEvents.ttsEngineInstallPending();
                Snackbar snackbar = Snackbar.make(container, R.string.settings_voice_alert_install_prompt, Snackbar.LENGTH_LONG);
                snackbar.setAction(R.string.settings_voice_alert_install_button, v -> installTtsData());
                tintSnackbarText(snackbar);
                snackbar.show();
            }
        }
    }

    /**
     * Injection has to come before ViewModelProvider because viewModelFactory is an injected
     * field. The view model is scoped to the activity, so it outlives this fragment's view.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DoorDashApp.getInstance().getAppComponent().injectSettingsFragment(this);
        this.viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(SettingsViewModel.class);
        registerResultLauncher();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    /**
     * The switch is resynced on every resume because overlay permission can change in system
     * settings while the screen is away.
     */
    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle(R.string.nav_settings);
        refreshFloatingWidgetSwitch();
    }

    /**
     * bindViews comes first because every later step uses its fields. viewModel.onViewCreated
     * comes last, so the observers are already attached when it pushes state.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        setupFloatingWidget();
        bindClickListeners();
        setupDebugConfig();
        observeViewModel();
        setupPromotionalToggle();
        viewModel.onViewCreated();
    }
}
