/*
 * Immutable value implementation of DestinationState holding an implicit destination state, a
 * route list and an optional traffic report prompt. The constructor rejects a null state or route
 * list but accepts a null prompt. equals, hashCode and toString all treat that null prompt
 * consistently.
 */
package com.google.android.libraries.navigation.internal.navigationevent;

import com.google.android.libraries.navigation.internal.navevents2.Timestamp;
import com.google.android.libraries.navigation.internal.route.RouteList;

final class DestinationStateValue extends DestinationState {
   private final ImplicitDestinationState implicitDestinationState;
   private final RouteList routeList;
   private final Timestamp trafficReportPrompt;

   DestinationStateValue(ImplicitDestinationState implicitDestinationState, RouteList routeList, Timestamp trafficReportPrompt) {
      // The checks run in declaration order, so when both are null the message names
      // implicitDestinationState.
      if (implicitDestinationState == null) {
         throw new NullPointerException("Null implicitDestinationState");
      } else {
         this.implicitDestinationState = implicitDestinationState;
         if (routeList == null) {
            throw new NullPointerException("Null routeList");
         } else {
            this.routeList = routeList;
            this.trafficReportPrompt = trafficReportPrompt;
         }
      }
   }

   @Override
   public final ImplicitDestinationState getImplicitDestinationState() {
      return this.implicitDestinationState;
   }

   @Override
   public final RouteList getRouteList() {
      return this.routeList;
   }

   @Override
   public final Timestamp getTrafficReportPrompt() {
      return this.trafficReportPrompt;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else {
         // Accepts any DestinationState, not only this class, and compares through its getters; a
         // null prompt equals only another null prompt.
         if (other instanceof DestinationState) {
            DestinationState state = (DestinationState)other;
            if (this.implicitDestinationState.equals(state.getImplicitDestinationState()) && this.routeList.equals(state.getRouteList())) {
               Timestamp prompt = this.trafficReportPrompt;
               if (prompt == null) {
                  if (state.getTrafficReportPrompt() == null) {
                     return true;
                  }
               } else if (prompt.equals(state.getTrafficReportPrompt())) {
                  return true;
               }
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      int implicitHash = this.implicitDestinationState.hashCode();
      int routeListHash = this.routeList.hashCode();
      Timestamp prompt = this.trafficReportPrompt;
      int promptHash;
      if (prompt == null) {
         // A null prompt hashes as 0, so two states that are equal with null prompts get the same
         // hash.
         promptHash = 0;
      } else {
         promptHash = prompt.hashCode();
      }

      // Folds the three hashes in order as ((a ^ 1000003) * 1000003 ^ b) * 1000003 ^ c, with int
      // multiplication wrapping on overflow.
      return ((implicitHash ^ 1000003) * 1000003 ^ routeListHash) * 1000003 ^ promptHash;
   }

   @Override
   public final String toString() {
      String implicitText = String.valueOf(this.implicitDestinationState);
      String routeListText = String.valueOf(this.routeList);
      String promptText = String.valueOf(this.trafficReportPrompt);
      // 77 is the count of fixed label characters appended below (17 + 25 + 12 + 22 + 1), so the
      // builder starts at the exact final length.
      int length = String.valueOf(implicitText).length() + 77 + String.valueOf(routeListText).length() + String.valueOf(promptText).length();
      return (new StringBuilder(length)).append("DestinationState{implicitDestinationState=").append(implicitText).append(", routeList=").append(routeListText).append(", trafficReportPrompt=").append(promptText).append("}").toString();
   }
}
