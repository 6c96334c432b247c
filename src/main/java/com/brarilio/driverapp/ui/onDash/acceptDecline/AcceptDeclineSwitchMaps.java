/*
 * Holds twelve lookup tables indexed by enum ordinal, all filled once in the static block when the
 * class is first used. Ten are separate tables over ScreenLifecycleEvent that each mark only
 * ON_VIEW_CREATED with 1. One turns a WorkflowAction into 1 to 4, and one turns an OrderSize into
 * 1 to 3. A slot the block never writes keeps the int default 0, which matches no numbered case.
 */
package com.brarilio.driverapp.ui.onDash.acceptDecline;

import com.brarilio.driverapp.core.models.enums.OrderSize;
import com.brarilio.driverapp.util.performance.events.ScreenLifecycleEvent;
import com.brarilio.driverapp.workflow.model.WorkflowAction;

public final class AcceptDeclineSwitchMaps {
    /**
     * Created at its declaration, unlike the other eleven, which stay unassigned until the static
     * block. ON_VIEW_CREATED reads 1 and every other lifecycle event reads 0.
     */
    public static final int[] $SwitchMap$com$doordash$driverapp$util$performance$events$ScreenLifecycleEvent = new int[ScreenLifecycleEvent.values().length];
    /**
     * Each of these nine arrays is its own allocation of the same length, so a write to one never
     * shows up in another, even though all ten hold identical contents.
     */
    public static final int[] $SwitchMap$com$doordash$driverapp$util$performance$events$ScreenLifecycleEvent$;
    public static final int[] $SwitchMap$com$doordash$driverapp$util$performance$events$ScreenLifecycleEvent$$;
    public static final int[] $SwitchMap$com$doordash$driverapp$util$performance$events$ScreenLifecycleEvent$$$;
    public static final int[] $SwitchMap$com$doordash$driverapp$util$performance$events$ScreenLifecycleEvent$$$$;
    public static final int[] $SwitchMap$com$doordash$driverapp$util$performance$events$ScreenLifecycleEvent$$$$$;
    public static final int[] $SwitchMap$com$doordash$driverapp$util$performance$events$ScreenLifecycleEvent$$$$$$;
    public static final int[] $SwitchMap$com$doordash$driverapp$util$performance$events$ScreenLifecycleEvent$$$$$$$;
    public static final int[] $SwitchMap$com$doordash$driverapp$util$performance$events$ScreenLifecycleEvent$$$$$$$$;
    public static final int[] $SwitchMap$com$doordash$driverapp$util$performance$events$ScreenLifecycleEvent$$$$$$$$$;
    /**
     * Assigned in the static block. It gives a number to each of the four listed workflow actions.
     */
    public static final int[] $SwitchMap$com$doordash$driverapp$workflow$model$WorkflowAction;
    /**
     * Assigned in the static block. It gives a number to each of the three listed order sizes.
     */
    public static final int[] $SwitchMap$com$doordash$driverapp$core$models$enums$OrderSize;

    static {
        // Static initializers run in textual order, so the declaration above has already created
        // this array when this write happens.
        $SwitchMap$com$doordash$driverapp$util$performance$events$ScreenLifecycleEvent[ScreenLifecycleEvent.ON_VIEW_CREATED.ordinal()] = 1;
        // Each later table is allocated immediately before it is written. Moving a write above its
        // allocation would not compile, because a blank final field must be definitely assigned
        // before it is read.
        $SwitchMap$com$doordash$driverapp$util$performance$events$ScreenLifecycleEvent$ = new int[ScreenLifecycleEvent.values().length];
        $SwitchMap$com$doordash$driverapp$util$performance$events$ScreenLifecycleEvent$[ScreenLifecycleEvent.ON_VIEW_CREATED.ordinal()] = 1;
        $SwitchMap$com$doordash$driverapp$util$performance$events$ScreenLifecycleEvent$$ = new int[ScreenLifecycleEvent.values().length];
        $SwitchMap$com$doordash$driverapp$util$performance$events$ScreenLifecycleEvent$$[ScreenLifecycleEvent.ON_VIEW_CREATED.ordinal()] = 1;
        $SwitchMap$com$doordash$driverapp$util$performance$events$ScreenLifecycleEvent$$$ = new int[ScreenLifecycleEvent.values().length];
        $SwitchMap$com$doordash$driverapp$util$performance$events$ScreenLifecycleEvent$$$[ScreenLifecycleEvent.ON_VIEW_CREATED.ordinal()] = 1;
        $SwitchMap$com$doordash$driverapp$util$performance$events$ScreenLifecycleEvent$$$$ = new int[ScreenLifecycleEvent.values().length];
        $SwitchMap$com$doordash$driverapp$util$performance$events$ScreenLifecycleEvent$$$$[ScreenLifecycleEvent.ON_VIEW_CREATED.ordinal()] = 1;
        $SwitchMap$com$doordash$driverapp$util$performance$events$ScreenLifecycleEvent$$$$$ = new int[ScreenLifecycleEvent.values().length];
        $SwitchMap$com$doordash$driverapp$util$performance$events$ScreenLifecycleEvent$$$$$[ScreenLifecycleEvent.ON_VIEW_CREATED.ordinal()] = 1;
        $SwitchMap$com$doordash$driverapp$util$performance$events$ScreenLifecycleEvent$$$$$$ = new int[ScreenLifecycleEvent.values().length];
        $SwitchMap$com$doordash$driverapp$util$performance$events$ScreenLifecycleEvent$$$$$$[ScreenLifecycleEvent.ON_VIEW_CREATED.ordinal()] = 1;
        $SwitchMap$com$doordash$driverapp$util$performance$events$ScreenLifecycleEvent$$$$$$$ = new int[ScreenLifecycleEvent.values().length];
        $SwitchMap$com$doordash$driverapp$util$performance$events$ScreenLifecycleEvent$$$$$$$[ScreenLifecycleEvent.ON_VIEW_CREATED.ordinal()] = 1;
        $SwitchMap$com$doordash$driverapp$util$performance$events$ScreenLifecycleEvent$$$$$$$$ = new int[ScreenLifecycleEvent.values().length];
        $SwitchMap$com$doordash$driverapp$util$performance$events$ScreenLifecycleEvent$$$$$$$$[ScreenLifecycleEvent.ON_VIEW_CREATED.ordinal()] = 1;
        $SwitchMap$com$doordash$driverapp$util$performance$events$ScreenLifecycleEvent$$$$$$$$$ = new int[ScreenLifecycleEvent.values().length];
        $SwitchMap$com$doordash$driverapp$util$performance$events$ScreenLifecycleEvent$$$$$$$$$[ScreenLifecycleEvent.ON_VIEW_CREATED.ordinal()] = 1;
        // ACCEPT_DELIVERY reads 1, DECLINE_DELIVERY 2, VIEW_DELIVERY 3 and NONE 4; any action not
        // listed reads 0.
        $SwitchMap$com$doordash$driverapp$workflow$model$WorkflowAction = new int[WorkflowAction.values().length];
        $SwitchMap$com$doordash$driverapp$workflow$model$WorkflowAction[WorkflowAction.ACCEPT_DELIVERY.ordinal()] = 1;
        $SwitchMap$com$doordash$driverapp$workflow$model$WorkflowAction[WorkflowAction.DECLINE_DELIVERY.ordinal()] = 2;
        $SwitchMap$com$doordash$driverapp$workflow$model$WorkflowAction[WorkflowAction.VIEW_DELIVERY.ordinal()] = 3;
        // For example, WorkflowAction.NONE indexes slot NONE.ordinal() and gets 4, a nonzero
        // value, so NONE is treated as its own case and not as unlisted.
        $SwitchMap$com$doordash$driverapp$workflow$model$WorkflowAction[WorkflowAction.NONE.ordinal()] = 4;
        // LARGE reads 1, EXTRA_LARGE 2 and NONE 3; any other OrderSize constant keeps 0 and
        // matches no numbered case.
        $SwitchMap$com$doordash$driverapp$core$models$enums$OrderSize = new int[OrderSize.values().length];
        $SwitchMap$com$doordash$driverapp$core$models$enums$OrderSize[OrderSize.LARGE.ordinal()] = 1;
        $SwitchMap$com$doordash$driverapp$core$models$enums$OrderSize[OrderSize.EXTRA_LARGE.ordinal()] = 2;
        $SwitchMap$com$doordash$driverapp$core$models$enums$OrderSize[OrderSize.NONE.ordinal()] = 3;
    }
}
