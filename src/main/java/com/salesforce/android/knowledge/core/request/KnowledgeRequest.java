package com.salesforce.android.knowledge.core.request;

import androidx.annotation.NonNull;

import com.salesforce.android.service.common.fetchsave.request.BaseRequest;

/**
 * {@code KnowledgeRequest} is a base class for typed request objects.
 * Requests are supplied to the {@link com.salesforce.android.knowledge.core.KnowledgeApi} as
 * containers for request parameters.
 */
public abstract class KnowledgeRequest extends BaseRequest {

    /**
     * Constructor
     * @param builder generic builder interface
     */
    protected KnowledgeRequest(@NonNull KnowledgeRequest.Builder builder) {
        // Subclasses pass their own builder, typed Builder<T> with T being that builder, so this
        // constructor and the subclass constructor read the same builder instance.
        super(builder);
    }

    /**
     * {@code KnowledgeRequest.Builder} basic builder
     * @param <T> Inherited implementation of this builder
     */
    public abstract static class Builder<T extends Builder<T>> extends BaseRequest.BaseBuilder<T> {}
}
