/*
 * Builds the SDK environment at startup and reports that startup. create() first runs a crash-loop
 * check, then stores the application in ApplicationHolder, builds an SdkEnvironment from the
 * application and its package name, installs an AppComponent wrapping it in ComponentHolder, and
 * runs both initializers. Reports are ClientContext messages sent through the component's map
 * renderer: one startup report, one per lifecycle callback, and one crash-loop report when the
 * check returned true. buildBaseReport supplies the fields all of them share, and
 * buildCrashLoopReport adds a crash-loop event on top of those.
 */
package com.google.android.libraries.navigation.internal.injection;

import android.app.Application;

import com.google.android.libraries.navigation.internal.appcontext.ApplicationHolder;
import com.google.android.libraries.navigation.internal.clientinfo.ClientContext;
import com.google.android.libraries.navigation.internal.clientinfo.ClientContext.BuildType;
import com.google.android.libraries.navigation.internal.clientinfo.ClientContext.ClientContextBuilder;
import com.google.android.libraries.navigation.internal.clientinfo.ClientContext.ClientSurface;
import com.google.android.libraries.navigation.internal.component.ComponentHolder;
import com.google.android.libraries.navigation.internal.crashloop.CrashLoopHandler;
import com.google.android.libraries.navigation.internal.environment.Environment;
import com.google.android.libraries.navigation.internal.uh.EnvironmentFactory;
import com.google.android.libraries.navigation.internal.ua.LifecycleMarkerObserver;
import com.google.android.libraries.navigation.internal.util.Logs;
import com.google.android.libraries.navigation.internal.navproto.CrashInfo;
import com.google.android.libraries.navigation.internal.navproto.CrashInfo.Type;
import com.google.android.libraries.navigation.internal.navproto.CrashLoopEvent;
import com.google.android.libraries.navigation.internal.navproto.CrashLoopEvent.Action;
import com.google.android.libraries.navigation.internal.navproto.CrashLoopEvent.EventType;
import com.google.android.libraries.navigation.internal.navproto.NavigationOptions;
import com.google.android.libraries.navigation.internal.setup.StaticInitializer;
import com.google.android.libraries.navigation.internal.startup.StartupState;
import com.google.android.libraries.navigation.internal.zv.dy;

/**
 * Creates the Dependency graph and uses it to report Startup info.
 */
final class StartupInitializer implements EnvironmentFactory {
	/**
	 * The app given at construction; it feeds the crash-loop check, ApplicationHolder, the
	 * component builder's application and package name, and the lifecycle observer registration.
	 */
	private final Application application;

	public StartupInitializer(Application application) {
		this.application = application;
	}

	/**
	 * Runs CrashLoopHandler over the application with a ClientParamsCleaner and a DiskCacheCleaner
	 * passed through dy.a, and returns the handler's boolean; create treats true as a detected
	 * crash loop.
	 */
	private final boolean runStartupCheck() {
		return (new CrashLoopHandler(dy.a(new ClientParamsCleaner(), new DiskCacheCleaner()))).handle(application);
	}

	@Override
	public final Environment create() {
		boolean crashLoopDetected;
		// The check runs before any state is set or any component is built, but its result is only
		// acted on at the end, because the crash-loop report needs the finished environment to be
		// sent through.
		crashLoopDetected = runStartupCheck();
		StartupState.state.set(2);
		ApplicationHolder.set(this.application);
		SdkEnvironment environment = SdkComponents.builder().application(this.application).packageName(this.application.getPackageName()).build();
		// ComponentHolder.instance is replaced on every create() call.
		ComponentHolder.instance = new AppComponent(environment);
		environment.getInitializer().initialize();
		StaticInitializer.initialize();
		this.reportStartup(environment);
		if (crashLoopDetected) {
			sendCrashLoopReport(environment);
		}

		return environment;
	}

	/**
	 * Installs the crash reporter unconditionally, then, only when AppComponents.enabled, logs one
	 * startup ClientContext and registers a lifecycle observer on the application; each lifecycle
	 * callback builds a fresh base report, so it carries the API parameters current at that moment
	 * rather than those at startup.
	 */
	private final void reportStartup(SdkComponent component) {
		Logs.setCrashReporter(CrashReporter.create(component.getContext(), component.getReportingConfig()));
		if (AppComponents.enabled) {
			component.getMapRenderer().logStartup((ClientContext) buildBaseReport(component).t());
			LifecycleMarkerObserver observer = LifecycleMarkerObserver.create();
			observer.addCallback(() -> {
				component.getMapRenderer().logLifecycle((ClientContext) buildBaseReport(component).t());
			});
			observer.register(this.application);
		}

	}

	/**
	 * Sends one crash-loop ClientContext through the map renderer, and like the startup report
	 * only when AppComponents.enabled.
	 */
	private static void sendCrashLoopReport(SdkComponent component) {
		if (AppComponents.enabled) {
			component.getMapRenderer().logCrashLoop((ClientContext) buildCrashLoopReport(component).t());
		}

	}

	/**
	 * Returns the builder unbuilt so buildCrashLoopReport can add a field before t() is called.
	 * Each write first runs p() and clears c_3 when that flag is set, then sets one field on b_4
	 * together with a bit: bit 5 (32) of bitField0 for buildType, and bits 17, 18, 15 and 12 of
	 * bitField1 for clientSurface, sdkVersion, navigationOptions and fromSdk.
	 */
	private static ClientContextBuilder buildBaseReport(SdkComponent component) {
		ClientContextBuilder builder = (ClientContextBuilder) ClientContext.DEFAULT_INSTANCE.s();
		if (builder.c_3) {
			builder.p();
			builder.c_3 = false;
		}

		ClientContext context = (ClientContext) builder.b_4;
		context.buildType = BuildType.RELEASE.number;
		context.bitField0 |= 32;
		if (builder.c_3) {
			builder.p();
			builder.c_3 = false;
		}

		context = (ClientContext) builder.b_4;
		context.clientSurface = ClientSurface.NAV_SDK.number;
		context.bitField1 |= 131072;
		if (builder.c_3) {
			builder.p();
			builder.c_3 = false;
		}

		context = (ClientContext) builder.b_4;
		String version = "2.7.1";
		// getClass() here and below acts as a null check, throwing NullPointerException before a
		// null value is stored.
		version.getClass();
		context.bitField1 |= 262144;
		context.sdkVersion = "2.7.1";
		// Client data and navigation options are set only when current API parameters exist; a
		// null navigationOptions is replaced by NavigationOptions.DEFAULT_INSTANCE.
		if (component.getApiParameters().getCurrent() != null) {
			builder.setClientData(component.getApiParameters().getCurrent().clientData);
			NavigationOptions options = component.getApiParameters().getCurrent().navigationOptions;
			if (options == null) {
				options = NavigationOptions.DEFAULT_INSTANCE;
			}

			if (builder.c_3) {
				builder.p();
				builder.c_3 = false;
			}

			context = (ClientContext) builder.b_4;
			options.getClass();
			context.navigationOptions = options;
			context.bitField1 |= 32768;
		}

		if (builder.c_3) {
			builder.p();
			builder.c_3 = false;
		}

		context = (ClientContext) builder.b_4;
		context.bitField1 |= 4096;
		context.fromSdk = true;
		return builder;
	}

	/**
	 * Nests a CrashInfo (occurrences fixed at 2, type JAVA_CRASH) in a CrashLoopEvent (type
	 * CLIENT_CRASH_LOOP_DETECTION, action CLEAR_SDK_DATA). It then sets that event on a base
	 * report builder using bit 21 (2097152) of bitField1.
	 */
	private static ClientContextBuilder buildCrashLoopReport(SdkComponent component) {
		CrashInfo.Builder crashInfoBuilder = (CrashInfo.Builder) CrashInfo.DEFAULT_INSTANCE.s();
		if (crashInfoBuilder.c_3) {
			crashInfoBuilder.p();
			crashInfoBuilder.c_3 = false;
		}

		CrashInfo crashInfo = (CrashInfo) crashInfoBuilder.b_4;
		crashInfo.bitField0 |= 1;
		crashInfo.occurrences = 2;
		Type crashType = Type.JAVA_CRASH;
		if (crashInfoBuilder.c_3) {
			crashInfoBuilder.p();
			crashInfoBuilder.c_3 = false;
		}

		crashInfo = (CrashInfo) crashInfoBuilder.b_4;
		crashInfo.type = crashType.number;
		crashInfo.bitField0 |= 2;
		crashInfo = (CrashInfo) crashInfoBuilder.t();
		CrashLoopEvent.Builder eventBuilder = (CrashLoopEvent.Builder) CrashLoopEvent.DEFAULT_INSTANCE.s();
		EventType eventType = EventType.CLIENT_CRASH_LOOP_DETECTION;
		if (eventBuilder.c_3) {
			eventBuilder.p();
			eventBuilder.c_3 = false;
		}

		CrashLoopEvent event = (CrashLoopEvent) eventBuilder.b_4;
		event.eventType = eventType.number;
		event.bitField0 |= 1;
		Action action = Action.CLEAR_SDK_DATA;
		if (eventBuilder.c_3) {
			eventBuilder.p();
			eventBuilder.c_3 = false;
		}

		event = (CrashLoopEvent) eventBuilder.b_4;
		event.action = action.number;
		event.bitField0 |= 2;
		if (eventBuilder.c_3) {
			eventBuilder.p();
			eventBuilder.c_3 = false;
		}

		event = (CrashLoopEvent) eventBuilder.b_4;
		crashInfo.getClass();
		event.crashInfo = crashInfo;
		event.bitField0 |= 4;
		event = (CrashLoopEvent) eventBuilder.t();
		ClientContextBuilder builder = buildBaseReport(component);
		if (builder.c_3) {
			builder.p();
			builder.c_3 = false;
		}

		ClientContext context = (ClientContext) builder.b_4;
		event.getClass();
		context.crashLoopEvent = event;
		context.bitField1 |= 2097152;
		return builder;
	}
}
