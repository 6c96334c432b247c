package com.google.android.libraries.navigation.internal.camera3;

import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.cameracontrol.CameraController;
import com.google.android.libraries.navigation.internal.cameracontrol.MotionScheduler;
import com.google.android.libraries.navigation.internal.camerastate.CameraAttribute;
import com.google.android.libraries.navigation.internal.camerastate.CameraState;
import com.google.android.libraries.navigation.internal.camerastate.CameraStateBuilder;

import java.util.HashSet;

/**
 * Arbitrates between multiple controllers that produce {@link CameraState} attributes at
 * different priorities to produce a final aggregate {@link CameraState}. Also tracks velocity of
 * that aggregate state.
 *
 * <p>Independent attributes of {@code CameraState} can be assigned to different controllers.
 */
public final class CameraMotionScheduler implements MotionScheduler {
  /**
   * Applied to the filled target in update(), after every attribute is set and before velocity is
   * tracked.
   */
  private final CameraConstraints dispatcher;

  /** Which controller is responsible for each attribute. Only one controller per attribute. */
  private final CameraController[] slots = new CameraController[CameraState.ATTRIBUTE_COUNT];

  /**
   * Last update() result per attribute. 0 means the slot is idle, and update() then releases its
   * controller.
   */
  private final int[] slotStates = new int[CameraState.ATTRIBUTE_COUNT];
  /**
   * Forced controllers displaced in request(). They are released only after the assignment loop,
   * so release() does not clear slots mid-loop.
   */
  private final HashSet<CameraController> pendingRemovals = new HashSet<>();
  private final CameraVelocityTracker velocity = new CameraVelocityTracker();

  public CameraMotionScheduler(CameraConstraints dispatcher) {
    this.dispatcher = Preconditions.checkNotNull(dispatcher);
  }

  /**
   * Assigns {@code controller} to each of the {@code attributes} fields, releasing them from the
   * current controller.
   *
   * @return the actual attributes that have been assigned to {@code controller} - it may be less
   *     than original {@code attributes} param in the event of a request by a lower priority
   *     controller for an attribute currently in use by a higher priority controller
   */
  public synchronized int request(CameraController controller) {
    Preconditions.checkNotNull(controller);
    int attributes = controller.getAttributes();
    // A forced request is all or nothing: if any requested attribute's holder refuses to yield,
    // nothing is assigned and 0 is returned.
    if (controller.isForced()) {
      for (CameraAttribute attr : CameraAttribute.values()) {
        int field = attr.index;
        CameraController oldController = slots[field];
        if (((1 << field) & attributes) != 0
            && oldController != null
            && !oldController.canYield(controller, attr)) {
          oldController.onYieldRefused();
          return 0;
        }
      }
    }
    int fulfilled = 0;
    for (CameraAttribute attr : CameraAttribute.values()) {
      int field = attr.index;
      int flag = 1 << field;
      if ((attributes & flag) != 0) {
        CameraController oldController = slots[field];
        // Without force, an attribute whose holder refuses to yield is skipped and the other
        // attributes are still assigned.
        if (oldController != null && !controller.isForced()) {
          if (!oldController.canYield(controller, attr)) {
            continue;
          }
        }
        if (oldController != null) {
          // Called even when the holder is the requesting controller itself.
          oldController.onYield(controller, attr);
          if (oldController.isForced() && oldController != controller) {
            pendingRemovals.add(oldController);
          }
        }
        slots[field] = controller;
      } else {
        // Attributes the controller already held but did not request still count as fulfilled.
        if (slots[field] != controller) {
          continue;
        }
      }
      fulfilled |= flag;
    }

    // Releasing a displaced forced controller frees every slot it still holds, not just the ones
    // taken here.
    for (CameraController forcedController : pendingRemovals) {
      release(forcedController);
    }
    pendingRemovals.clear();

    // Example: taking the attributes at indexes 0 and 2 gives 0b101 = 5 and onAssigned(5). Taking
    // nothing gives no callback.
    if (fulfilled != 0) {
      controller.onAssigned(fulfilled);
    }

    return fulfilled;
  }

  @Override
  public synchronized boolean isActive() {
    for (CameraAttribute attr : CameraAttribute.values()) {
      int field = attr.index;
      // Only slots that have a bound controller and a nonzero last state count.
      if (slots[field] != null && slotStates[field] != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public synchronized boolean isBusy() {
    for (int i = 0; i < CameraState.ATTRIBUTE_COUNT; i++) {
      if (slots[i] != null) {
        if (slots[i].isBusy()) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Releases {@code controller} from all attributes it is currently controlling.
   *
   * @return set of attributes controller was released from
   */
  private synchronized int release(CameraController controller) {
    if (controller == null) {
      return 0;
    }
    int relinquished = 0;
    for (CameraAttribute attribute : CameraAttribute.values()) {
      if (slots[attribute.index] == controller) {
        // A holder that refuses to yield keeps its slot and is only told of the refusal.
        if (slots[attribute.index].canYield(null, attribute)) {
          slots[attribute.index].onYield(null, attribute);
          slots[attribute.index] = null;
          relinquished |= 1 << attribute.index;
        } else {
          slots[attribute.index].onYieldRefused();
        }
      }
    }
    return relinquished;
  }

  /**
   * Fills {@code target} by asking the {@link CameraController} assigned to each attribute for its
   * value.
   *
   * <p>A controller holding several attributes is updated only once, for the first of them, so
   * the order of attribute calculation matters.
   */
  public synchronized int update(long timeMs, CameraStateBuilder target) {
    // Do attribute-by-attribute fill pass.
    for (CameraAttribute attr : CameraAttribute.values()) {
      int field = attr.index;
      CameraController controller = slots[field];

      if (controller != null) {
        // Reuse the state of a controller already updated for an earlier attribute.
        boolean preprocessed = false;
        for (int earlierField = 0; earlierField < field; earlierField++) {
          if (slots[earlierField] == controller) {
            slotStates[field] = slotStates[earlierField];
            preprocessed = true;
            break;
          }
        }
        if (!preprocessed) {
          slotStates[field] = controller.update(timeMs);
        }

        Object attrValue = controller.getValue(attr);
        target.set(attr, attrValue);
      } else {
        // Unbound slots reset to 0, so isActive() and the result ignore them.
        slotStates[field] = 0;
      }
    }

    // Constraints run before velocity tracking, so velocity reflects the constrained state.
    dispatcher.applyConstraints(target);

    // Track velocity of new state.
    velocity.track(target, timeMs);

    // Check if any controllers are done and release them.
    int result = 0;
    for (CameraAttribute attr : CameraAttribute.values()) {
      int field = attr.index;
      if (slots[field] != null) {
        // A zero state releases that controller from all its slots, so later slots in this loop
        // may already be null.
        if (slotStates[field] == 0) {
          release(slots[field]);
        }
      }
      // Read even after release, so a slot freed above still adds its state to the result.
      result |= slotStates[field];
    }
    return result;
  }

  /**
   * Returns the maximum of all next update times over the entire set of bound attributes.
   *
   * @return maximum of all next update times over the entire set of bound attributes
   */
  public synchronized long nextDeadline() {
    // Stays -1 when no attribute is bound.
    long result = -1;
    for (int i = 0; i < CameraState.ATTRIBUTE_COUNT; i++) {
      if (slots[i] != null) {
        result = Math.max(result, slots[i].getNextDeadline());
      }
    }
    return result;
  }

  /**
   * Collects the preferences of all the controllers in this scheduler into {@code state}.
   *
   * @param state mutated with current state
   * @return {@code true} if state has been modified, {@code false} if it hasn't
   */
  public synchronized boolean collect(CameraStateBuilder state) {
    boolean modified = false;
    for (CameraAttribute attributeType : CameraAttribute.values()) {
      if (slots[attributeType.index] != null) {
        Object attrValue = slots[attributeType.index].getPreference(attributeType);
        // Null preferences are skipped and leave state untouched.
        if (attrValue != null) {
          state.set(attributeType, attrValue);
          modified = true;
        }
      }
    }
    return modified;
  }
}
