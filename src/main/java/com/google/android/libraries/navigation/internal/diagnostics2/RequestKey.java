/*
 * Immutable value holder keyed on a visibility type, an int index and four optional
 * SerializableProto payloads, serving the RequestKeys.Key accessors. equals accepts any
 * RequestKeys.Key, reading the other side through its getters. It compares the fields in a fixed
 * order and treats two null payloads as equal. hashCode folds the same six fields with the
 * multiplier 1000003, so keys that are equal under equals hash alike. Instances are made through
 * the package-private constructor, which forwards to the private one.
 */
package com.google.android.libraries.navigation.internal.diagnostics2;

import com.google.android.libraries.navigation.internal.appstate.DashboardViewModel;
import com.google.android.libraries.navigation.internal.codes.ErrorCode;
import com.google.android.libraries.navigation.internal.codes.ExtensionOptions;
import com.google.android.libraries.navigation.internal.codes.StatusCode;
import com.google.android.libraries.navigation.internal.codes.Visibilities;
import com.google.android.libraries.navigation.internal.protos2.SerializableProto;

final class RequestKey extends RequestKeys.Key {
    @Override
    public final Visibilities.Visibility.VisibilityType getVisibilityType() {
        return this.visibilityType;
    }

    @Override
    public final int getIndex() {
        return this.index;
    }

    @Override
    public final SerializableProto<ExtensionOptions.Options> getExtensions() {
        return this.extensions;
    }

    @Override
    public final SerializableProto<DashboardViewModel> getViewModel() {
        return this.viewModel;
    }

    @Override
    public final boolean equals(final Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof RequestKeys.Key) {
            final RequestKeys.Key r = (RequestKeys.Key) object;
            // visibilityType is dereferenced without a null check, here and in hashCode, so keys
            // need a non-null visibility type.
            if (this.visibilityType.equals(r.getVisibilityType())) {
            	int index = this.index;
            	int indexResult = r.getIndex();
                if (index == indexResult) {

                	SerializableProto<ExtensionOptions.Options> extensions = this.extensions;
                	SerializableProto<ExtensionOptions.Options> extensionsResult = r.getExtensions();
                	int boolVal;                   	
                	// A null payload equals only a null payload; otherwise the payload's own
                	// equals decides. The same pattern repeats for viewModel, statusCode and
                	// errorCode.
                	if (extensions == null) {
                        boolVal = (extensionsResult == null) ? 1 : 0;
                    } else {
                    boolVal = extensions.equals(extensionsResult) ? 1 : 0;
                	}
                	if (boolVal == 1) {
                		SerializableProto<DashboardViewModel> viewModel = this.viewModel;
                		SerializableProto<DashboardViewModel> viewModelResult = r.getViewModel();
                		int boolVal1;
                		
                		if (viewModel == null) {
                            boolVal1 = (viewModelResult == null) ? 1 : 0;
                        } else {
                        boolVal1 = viewModel.equals(viewModelResult) ? 1:0;
                		}
                		
	                	if(boolVal1 == 1) {
	                		SerializableProto<StatusCode> statusCode = this.statusCode;
	                		SerializableProto<StatusCode> statusCodeResult = r.getStatusCode();
	                		int boolVal2;
	                		
	                		if (statusCode == null) {
	                            boolVal2 = statusCodeResult == null ? 1 : 0;
	                        } else {
	                        boolVal2 = statusCode.equals(statusCodeResult) ? 1:0;
	                		}
	                		
		                	if(boolVal2 == 1) {
		                		SerializableProto<ErrorCode> errorCode = this.errorCode;		                		
		                		SerializableProto<ErrorCode> errorCodeResult = r.getErrorCode();		                		
		                		int boolVal3;

		                		if (errorCode == null) {
		                            boolVal3 = errorCodeResult == null ? 1 : 0;
		                        } else {
		                        boolVal3 = errorCode.equals(errorCodeResult) ? 1:0;
		                		}
		                		
			                	// Reached only when all six fields matched; the first mismatch
			                	// returns false from its own branch.
			                	if(boolVal3 == 1) {
			                		return true;
			                	} else {
			                		return false;
			                	}
		                	}else {
		                		return false;
		                	}
	                	}else {
	                		return false;
	                	}
                	}else {
                		return false;
                	}
                }else {
                	return false;
                }
            }else {
            	return false;
            }
        }else {
        	return false;
        }
    }

    @Override
    public final SerializableProto<StatusCode> getStatusCode() {
        return this.statusCode;
    }

    @Override
    public final SerializableProto<ErrorCode> getErrorCode() {
        return this.errorCode;
    }

    @Override
    public final int hashCode() {
        // 0xF4243 is 1000003, the same constant used as the multiplier. With index 0 and all four
        // payloads null, every ^ leaves the value unchanged. The result is then (visibilityType
        // hash ^ 1000003) multiplied by 1000003 five times, and int overflow wraps silently.
        int hash = ((this.visibilityType.hashCode() ^ 0xF4243) * 1000003 ^ this.index) * 1000003;
        hash = (hash ^ ((this.extensions == null) ? 0 : this.extensions.hashCode())) * 1000003;

        hash = (hash ^ ((this.viewModel == null) ? 0 : this.viewModel.hashCode())) * 1000003;
        hash = (hash ^ ((this.statusCode == null) ? 0 : this.statusCode.hashCode())) * 1000003;
        // A null errorCode contributes 0, matching equals, where two nulls compare equal.
        return hash ^ ((this.errorCode == null) ? 0 : this.errorCode.hashCode());
    }

    /**
     * Stores the arguments as given with no validation; equality later depends on each payload's
     * own equals.
     */
    private RequestKey(final Visibilities.Visibility.VisibilityType visibilityType,
            final int index, final SerializableProto<ExtensionOptions.Options> extensions,
            final SerializableProto<DashboardViewModel> viewModel,
            final SerializableProto<StatusCode> statusCode,
            final SerializableProto<ErrorCode> errorCode) {
        super();
        this.visibilityType = visibilityType;
        this.index = index;
        this.extensions = extensions;
        this.viewModel = viewModel;
        this.statusCode = statusCode;
        this.errorCode = errorCode;
    }

    /**
     * Forwards to the private constructor; the trailing byte argument is never read.
     */
    RequestKey(final Visibilities.Visibility.VisibilityType visibilityType,
            final int index, final SerializableProto extensions,
            final SerializableProto viewModel,
            final SerializableProto statusCode,
            final SerializableProto errorCode, final byte unused) {
        this(visibilityType, index, extensions, viewModel, statusCode, errorCode);
    }

    /**
     * All fields are final and set once in the constructor. A key's equals and hashCode therefore
     * stay stable while it sits in a hash-based collection, as long as the payload objects
     * themselves do not change.
     */
    private final Visibilities.Visibility.VisibilityType visibilityType;
    private final int index;
    private final SerializableProto<ExtensionOptions.Options> extensions;
    private final SerializableProto<DashboardViewModel> viewModel;
    private final SerializableProto<StatusCode> statusCode;
    private final SerializableProto<ErrorCode> errorCode;
}
