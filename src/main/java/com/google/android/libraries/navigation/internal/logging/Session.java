/*
 * Logging session contract that is also notified as a ConfigListener. The startSession overloads
 * and beginSession take different mixes of anchor, Options, Label and DiagnosticEvent and each
 * hand back a DefaultToken, while createLink returns a LinkToken for request parameters. The other
 * members look up EventIds, rules and event lists, mark begin and end with an Origin, apply
 * tuning, and push errors and telemetry, alongside flush and shutdown.
 */
package com.google.android.libraries.navigation.internal.logging;

import com.google.android.libraries.navigation.internal.appstate.TelemetryProtos;
import com.google.android.libraries.navigation.internal.cards.ParkingSearchRequest;
import com.google.android.libraries.navigation.internal.config.ConfigListener;
import com.google.android.libraries.navigation.internal.diagnostics2.Descriptor;
import com.google.android.libraries.navigation.internal.diagnostics2.DiagnosticEvent;
import com.google.android.libraries.navigation.internal.diagnostics2.Label;
import com.google.android.libraries.navigation.internal.diagnostics2.OptionalTaggedValue;
import com.google.android.libraries.navigation.internal.diagnostics2.RequestLogParamsBase;
import com.google.android.libraries.navigation.internal.eventid.EventId;
import com.google.android.libraries.navigation.internal.navproto.ChallengeRule;
import com.google.android.libraries.navigation.internal.origin.Origin;
import com.google.android.libraries.navigation.internal.routerequest.EventBuilder;
import com.google.android.libraries.navigation.internal.routing2.Tuning;
import com.google.android.libraries.navigation.internal.zt.ah;

import java.util.List;

public interface Session extends ConfigListener {
   /**
    * The two deprecated overloads take neither an anchor nor Options.
    */
   @Deprecated
   DefaultToken startSession(DiagnosticEvent event);
   @Deprecated
   DefaultToken startSession(Label label, DiagnosticEvent diagnosticEvent);
   DefaultToken startSession(OptionalTaggedValue anchor, Label label, DiagnosticEvent diagnosticEvent);
   DefaultToken beginSession(Options options, Label label, DiagnosticEvent diagnosticEvent);
   DefaultToken startSession(Options options, Label label, DiagnosticEvent diagnosticEvent);
   DefaultToken startSession(Options options, DiagnosticEvent diagnosticEvent);
   void shutdown();

   LinkToken createLink(RequestLogParamsBase params);

   @Deprecated
   String getSessionId();
   EventId getEventId(Descriptor descriptor);
   ah<ChallengeRule> getRules();
   /**
    * Takes any number of EventBuilder arguments, including none, and returns a single List.
    */
   List<EventId> buildEvents(EventBuilder... builders);

   void end(Origin origin, DiagnosticEvent event);

   void begin(Origin origin, DiagnosticEvent event);

   int getPriority(Origin origin);

   void applyTuning(Tuning.Setting params, String value, ParkingSearchRequest request);
   
   void flush();
   
   /**
    * The flush flag is passed alongside the error; its effect lies with the implementation.
    */
   void recordError(Throwable error, boolean flush);

   void recordTelemetry(TelemetryProtos.TelemetryEvent telemetry);
}
