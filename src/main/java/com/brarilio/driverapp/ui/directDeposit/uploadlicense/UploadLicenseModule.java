/*
 * Holds the fragment as the screen's view and builds the concrete presenter from that view and the
 * app-level services the component passes in.
 */
package com.brarilio.driverapp.ui.directDeposit.uploadlicense;

import com.brarilio.driverapp.delivery.OrderRepository;
import com.brarilio.driverapp.util.ResourceProvider;

public class UploadLicenseModule {
    private final UploadLicenseView view;

    public UploadLicenseModule(UploadLicenseView view) {
        this.view = view;
    }

    UploadLicenseView getView() {
        return view;
    }

    /**
     * Uses the view argument, not the stored field; when the component does the wiring, both are
     * the same object.
     */
    UploadLicensePresenter createPresenter(UploadLicenseView view,
                                           OrderRepository uploadService,
                                           ResourceProvider resources) {
        return new UploadLicensePresenterImpl(view, uploadService, resources);
    }
}
