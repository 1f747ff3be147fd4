/*
 * Immutable record of a parsed HTTP service method, copied field by field from a builder. It holds
 * the owning class, the reflected method, the response type, the HTTP verb, the relative URL, the
 * headers and the body kind. It also holds the form and multipart flags, the per-parameter
 * handlers and whether the method is a suspend function.
 */
package unnamed;

import java.lang.reflect.Method;

public final class ServiceMethodInfo {
    public final Class serviceClass;
    public final Method method;
    public final ResponseType responseType;
    public final String httpMethod;
    public final String relativeUrl;
    public final HeaderSet headers;
    public final BodyType body;
    public final boolean hasBody;
    public final boolean formEncoded;
    public final boolean multipart;
    public final FetchingIcons[] parameterHandlers;
    public final boolean isSuspend;

    public ServiceMethodInfo(ServiceMethodInfoBuilder serviceMethodInfoBuilder) {
        this.serviceClass = serviceMethodInfoBuilder.serviceClass;
        this.method = serviceMethodInfoBuilder.method;
        // The response type comes from the builder's factory, not from a field on the builder
        // itself.
        this.responseType = serviceMethodInfoBuilder.factory.responseType;
        this.httpMethod = serviceMethodInfoBuilder.httpMethod;
        this.relativeUrl = serviceMethodInfoBuilder.relativeUrl;
        this.headers = serviceMethodInfoBuilder.headers;
        this.body = serviceMethodInfoBuilder.body;
        this.hasBody = serviceMethodInfoBuilder.hasBody;
        this.formEncoded = serviceMethodInfoBuilder.formEncoded;
        this.multipart = serviceMethodInfoBuilder.multipart;
        // The handler array reference is shared with the builder, not copied, so later changes to
        // its elements through either object are visible to both.
        this.parameterHandlers = serviceMethodInfoBuilder.parameterHandlers;
        this.isSuspend = serviceMethodInfoBuilder.isSuspend;
    }
}
