/*
 * Declares four constant values that have no fields or behaviour beyond the enum defaults.
 */
package unnamed;

public enum AdInteractionReason {
   VIDEO_CONTROLS, CLOSE_AD, NOT_VISIBLE, OTHER;

   AdInteractionReason() {
   }
}
