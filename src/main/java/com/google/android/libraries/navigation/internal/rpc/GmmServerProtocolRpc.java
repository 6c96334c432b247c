/*
 * Performs one binary POST round trip through a Cronet engine to the URL from ChannelManager, and
 * turns the reply into a future of the typed response. send merges the request context and
 * serializes a header, client properties and the request into bytes. It then builds a UrlRequest
 * with headers and an upload provider, attaches listeners to the returned future and calls d() on
 * the request. RequestCallback receives Cronet callbacks on DIRECT_EXECUTOR: onResponseStarted
 * validates headers through ResponseReader and sizes a ResponseBuffer, onReadCompleted appends
 * each chunk, and onSucceeded moves parsing to callbackExecutor. ResponseReader.parseBody checks
 * the client-properties section and the request id, parses the message and reports sizes to the
 * shared RequestTimer and counters; persistState then stores the engine's state bytes.
 */
package com.google.android.libraries.navigation.internal.rpc;

import com.google.android.libraries.navigation.internal.aax.aa;
import com.google.android.libraries.navigation.internal.aax.ao;
import com.google.android.libraries.navigation.internal.aax.bb;
import com.google.android.libraries.navigation.internal.aax.br;
import com.google.android.libraries.navigation.internal.accounts.AccountId;
import com.google.android.libraries.navigation.internal.core.cg;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.annotations.RequestAnnotations;
import com.google.android.libraries.navigation.internal.server.ChannelManager;
import com.google.android.libraries.navigation.internal.connectivity.ConnectivityRequest;
import com.google.android.libraries.navigation.internal.counters.Counters;
import com.google.android.libraries.navigation.internal.location2.LocationInfo;
import com.google.android.libraries.navigation.internal.util.Logs;
import com.google.android.libraries.navigation.internal.metrics.EventHandle;
import com.google.android.libraries.navigation.internal.metrics.TimerHandle;
import com.google.android.libraries.navigation.internal.metrics2.EventMetrics;
import com.google.android.libraries.navigation.internal.metrics2.MetricKeys;
import com.google.android.libraries.navigation.internal.metrics2.MetricTypes;
import com.google.android.libraries.navigation.internal.netutil.RequestBodyProvider;
import com.google.android.libraries.navigation.internal.netutil.ServerTimingParser;
import com.google.android.libraries.navigation.internal.netutil.StatusCodes;
import com.google.android.libraries.navigation.internal.network.ClientInfo;
import com.google.android.libraries.navigation.internal.network.ClientPropertiesManager;
import com.google.android.libraries.navigation.internal.network.RequestTimer;
import com.google.android.libraries.navigation.internal.network.WireFormat;
import com.google.android.libraries.navigation.internal.requests.RequestContext;
import com.google.android.libraries.navigation.internal.requests.RequestContextProvider;
import com.google.android.libraries.navigation.internal.routing2.ClientPropertiesResponse;
import com.google.android.libraries.navigation.internal.routing2.ProtocolIds.RequestId;
import com.google.android.libraries.navigation.internal.routing2.SharingBatch;
import com.google.android.libraries.navigation.internal.routing2.TransitRouteProtos;
import com.google.android.libraries.navigation.internal.rpcbase.RpcException;
import com.google.android.libraries.navigation.internal.rpcbase.RpcStatus;
import com.google.android.libraries.navigation.internal.rpcbase.UserMetadata;
import com.google.android.libraries.navigation.internal.rpcconfig.Header;
import com.google.android.libraries.navigation.internal.rpcconfig.RpcConfig;
import com.google.android.libraries.navigation.internal.session.MetricsSession;
import com.google.android.libraries.navigation.internal.qj.SessionRecorder;
import com.google.android.libraries.navigation.internal.status.StatusProtos;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.zt.ai;
import com.google.android.libraries.navigation.internal.zt.ak;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.URL;
import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import org.chromium.net.CronetEngine;
import org.chromium.net.CronetException;
import org.chromium.net.ExperimentalUrlRequest;
import org.chromium.net.UploadDataProvider;
import org.chromium.net.UrlRequest;
import org.chromium.net.UrlResponseInfo;

/** Sends a single request to the GMM server over Cronet and parses its response. */
public final class GmmServerProtocolRpc<S extends cg>
    implements Rpc<S> {
  public static final com.google.android.libraries.navigation.internal.zx.b LOGGER =
      com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/nx/b");

  // Fixed request properties.
  public final cg request;
  private final ChannelManager channelManager;
  private final ClientInfo clientInfo;
  public final com.google.android.libraries.navigation.internal.afr.a<ClientPropertiesManager> clientPropertiesProvider;
  private final RequestContextProvider requestContext;
  /**
   * Taken from rpcConfig in the constructor and handed to the ResponseReader of every send.
   */
  private final cp<S> responseParser;
  /**
   * Name of the thread that constructed this object, not the one that calls send; it is written
   * into every serialized request header.
   */
  private final String threadName;
  public final Executor callbackExecutor;
  private final String apiKey;
  public final RequestTimer timer;
  private final CronetEngine httpEngine;
  public final Clock clock;
  public final RequestId requestId;
  public final SessionRecorder sessionRecorder;

  /**
   * Copied from rpcConfig. It decides how a SharingBatch writes its client properties, and it is
   * passed to parseResponse when those properties are read back.
   */
  public final boolean useHeaders;

  /**
   * Shared by every send on this instance. readClientProperties records the client-properties
   * section into requestCounter, parseBody records the message section into responseCounter, and
   * the timer then reports to both.
   */
  public final Counters requestCounter;
  public final Counters responseCounter;

  /**
   * Runs Cronet callbacks and upload reads; parsing and failure handling are moved from it onto
   * callbackExecutor.
   */
  private static final Executor DIRECT_EXECUTOR = aa.INSTANCE;

  /**
   * @param request the fully formed request
   * @param httpEngine the engine that performs the HTTP request
   * @param channelManager provides the server URL
   * @param clientInfo information about the client
   * @param requestContextProvider the context to use for this request
   * @param rpcConfig information about how to perform the rpc
   * @param clientPropertiesProvider the provider for client properties
   * @param timer the timer that records request and response sizes
   * @param clock the clock to use for timing
   * @param sessionRecorder the recorder to use for metrics
   * @param callbackExecutor the executor on which to run the requests callback
   * @param apiKey the API key sent with the request, or null
   */
  public GmmServerProtocolRpc(
      cg request,
      CronetEngine httpEngine,
      ChannelManager channelManager,
      ClientInfo clientInfo,
      RequestContextProvider requestContextProvider,
      RpcConfig rpcConfig,
      com.google.android.libraries.navigation.internal.afr.a<ClientPropertiesManager> clientPropertiesProvider,
      RequestTimer timer,
      Clock clock,
      SessionRecorder sessionRecorder,
      Executor callbackExecutor,
      String apiKey) {
    this.request = request;
    this.httpEngine = httpEngine;
    this.channelManager = channelManager;
    this.clientInfo = clientInfo;
    this.requestContext = requestContextProvider;
    this.clientPropertiesProvider = clientPropertiesProvider;
    this.timer = timer;
    this.callbackExecutor = callbackExecutor;
    // The expression is true for a null key or a non-empty key, and false only for an empty key.
    ak.a(apiKey == null || !apiKey.isEmpty());
    this.apiKey = apiKey;
    // callbackExecutor is already assigned when this check runs, so a null executor makes
    // construction throw with this message.
    if (callbackExecutor == null) {
      throw new NullPointerException("Null executor for Threads.NETWORK_THREADPOOL)");
    }
    this.clock = clock;
    this.sessionRecorder = sessionRecorder;
    this.requestCounter = new Counters();
    this.responseCounter = new Counters();
    this.requestId =
        ak.a(rpcConfig.requestId, 
        "Null RequestId. Make sure request_handler is added to the rpc definition.");
    this.responseParser = (cp<S>) ak.a(rpcConfig.responseParser, "Null response Parser.");
    useHeaders = rpcConfig.useHeaders;
    this.threadName = Thread.currentThread().getName();
  }

  /**
   * Builds the POST body in a fixed order: the WireFormat header, then a client-properties block,
   * then the request tagged with requestId. ConnectivityRequest uses writeRequest and a
   * SharingBatch with useHeaders uses writeProperties. Any other request calls ensureDefaults and
   * then writeRequestWithFlag, whose flag is true only for a SharingBatch without useHeaders.
   */
  private final ByteArrayOutputStream serializeRequest() throws IOException, RpcException {
    Counters clientPropertiesCounters = new Counters();
    Counters requestEventCounters = new Counters();
    requestEventCounters.requestId = requestId;
    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
    DataOutputStream requestDataOutputStream = new DataOutputStream(byteArrayOutputStream);
    WireFormat.writeHeader(
        requestDataOutputStream, -1L, clientInfo, timer, threadName);
    //serialize ClientProperties
    if (request instanceof ConnectivityRequest) {
      clientPropertiesProvider.a().writeRequest(requestDataOutputStream, timer, clientPropertiesCounters);
    } else if (request instanceof SharingBatch && useHeaders) {
      clientPropertiesProvider.a().writeProperties(requestDataOutputStream, timer, clientPropertiesCounters);
    } else {
      clientPropertiesProvider.a().ensureDefaults();
      clientPropertiesProvider.a().writeRequestWithFlag(requestDataOutputStream, timer, clientPropertiesCounters, request instanceof SharingBatch);
    }
    WireFormat.writeRequest(request, requestId, requestDataOutputStream, timer, requestEventCounters);
    // Closing the DataOutputStream flushes it, so every written byte is in byteArrayOutputStream
    // before it is returned.
    requestDataOutputStream.close();
    return byteArrayOutputStream;
  }

  /**
   * Exceptions raised from serialization onward complete the returned future instead of
   * propagating. The context merge and attachApiToken run before the try block and can still throw
   * to the caller.
   */
  @Override
  public final bb<S> send(RequestContext requestContextProvider, UserMetadata userMetadata) {

    String message = String.valueOf(request.getClass().getSimpleName());
    if (message.length() != 0) {
      "AsyncGmmServerProtocolRpc send ".concat(message);
    } else {
      new String("AsyncGmmServerProtocolRpc send ");
    }
    br<S> returnFuture = new br<>();
    // The merged context is the one that attachApiToken and applyHeaders read headers from.
    RequestContext requestContext = this.requestContext.merge(requestContextProvider);
    attachApiToken(requestContext);

    try {
      // Get the contents of the POST request.
      ByteArrayOutputStream requestBytes = serializeRequest();

      RequestBody2 bodyProvider = newBodyProvider(requestBytes, userMetadata);
      // The callback that will be given to the HTTP stack.
      RequestCallback callback =
          new RequestCallback(returnFuture, new ResponseReader(userMetadata, responseParser));
      // Creates a UrlRequest but doesn't start it.
      UrlRequest httpRequest =
          createRequest(
              channelManager.getServerUrl(), bodyProvider, callback, requestContext, userMetadata);

      startRequest(returnFuture, httpRequest, userMetadata);
      httpRequest.d();
    } catch (Exception e) {
      // Catches a failure from any step in the try block, including d(), and completes the future
      // with it.
      returnFuture.a(e);
    }
    return returnFuture;
  }

  /**
   * When the merged context carries an apiToken header, its value is passed to markClosed on the
   * client properties manager; without that header nothing happens.
   */
  private final void attachApiToken(RequestContext requestContext) {
    Header<String> apiTokenLocalHeader =
        requestContext.getHeader("apiToken");
    if (apiTokenLocalHeader != null) {
      ClientPropertiesManager clientPropertiesManager = clientPropertiesProvider.a();
      clientPropertiesManager.markClosed(apiTokenLocalHeader.getValue());
    }
  }

  /**
   * Gives the future two listeners. A CancelOnCancellationListener for the HTTP request is passed
   * to ao.a with aa.INSTANCE, and a runnable for callbackExecutor calls userMetadata.markComplete.
   */
  private final void startRequest(
      bb<S> returnFuture,
      UrlRequest httpRequest,
      UserMetadata userMetadata) {
    ao.a(
        returnFuture,
        new CancelOnCancellationListener(httpRequest),
        aa.INSTANCE);
    returnFuture.a((Runnable) () -> userMetadata.markComplete(), callbackExecutor);
  }

  /**
   * Builds, but does not start, a request to url that uses DIRECT_EXECUTOR for callbacks and
   * upload reads. If the engine's builder is not an ExperimentalUrlRequest.Builder, the cast
   * throws ClassCastException, and send completes the future with it.
   */
  private final UrlRequest createRequest(
      URL url,
      UploadDataProvider bodyProvider,
      UrlRequest.Callback callback,
      RequestContext requestContext,
      UserMetadata userMetadata) {
    UrlRequest.Builder builder =
        httpEngine.newUrlRequestBuilder(url.toExternalForm(), callback, DIRECT_EXECUTOR);
    builder.b();
    ExperimentalUrlRequest.Builder requestBuilder = (ExperimentalUrlRequest.Builder) builder;
    requestBuilder.g(RequestAnnotations.create(request.getClass(), userMetadata));
    requestBuilder.setUploadDataProvider(bodyProvider, DIRECT_EXECUTOR);
    applyHeaders(requestBuilder, requestContext);
    return requestBuilder.c();
  }

  /**
   * Always sets POST and Content-Type application/binary. Every other header is added only when
   * present: Authorization with a Bearer prefix, the encoded request-id list, the API key when
   * ai.a(apiKey) is false, and the elapsed-time and boot-count values under their own names.
   */
  private final void applyHeaders(UrlRequest.Builder builder, RequestContext requestContext) {
    builder.setHttpMethod("POST");
    builder.addHeader("Content-Type", "application/binary");

    Header<String> oAuthToken =
        requestContext.getHeader(
            "Authorization");
    if (oAuthToken != null) {
      // The header keeps the name stored in the context, and only the value gets the Bearer
      // prefix; String.valueOf turns a null value into the text null.
      builder.addHeader(oAuthToken.getName(), "Bearer ".concat(String.valueOf(oAuthToken.getValue())));
    }

    // Add the request ID list to the headers
    Header<List<LocationInfo>> testRequestIdsData = requestContext.requestIds;
    // requestIds is read from a field of the context rather than looked up by name, and
    // WireFormat.encodeList packs its list into a single header value.
    if (testRequestIdsData != null) {
      builder.addHeader(testRequestIdsData.getName(), WireFormat.encodeList(testRequestIdsData.getValue()));
    }

    // Add the API key if it is specified.
    if (!ai.a(apiKey)) {
      builder.addHeader("X-Google-Maps-Mobile-API", apiKey);
    }
    Header<String> elapsedTimeHeader =
        requestContext.getHeader("X-Device-Elapsed-Time");
    if (elapsedTimeHeader != null) {
      builder.addHeader("X-Device-Elapsed-Time", elapsedTimeHeader.getValue());
    }
    Header<String> bootCountHeader =
        requestContext.getHeader("X-Device-Boot-Count");
    if (bootCountHeader != null) {
      builder.addHeader("X-Device-Boot-Count", bootCountHeader.getValue());
    }
  }

  private final RequestBody2 newBodyProvider(
      ByteArrayOutputStream requestBytes, UserMetadata userMetadata) {
    return new RequestBody2(requestBytes, userMetadata);
  }

  /**
   * Defines a callback to assemble the protocol buffer response.
   *
   * <p> Basic proto response validation happens here which involves some assembly when we get the
   * body as partial body responses.
   *
   * <p> The validation of the callback results is performed on the callback executor to
   * reduce the load on the network threadpool.
   */
  final class RequestCallback extends UrlRequest.Callback {
    public final br<S> future;
    public final ResponseReader reader;
    /**
     * Set in onResponseStarted and read by onReadCompleted and onSucceeded. It stays null if
     * readResponse threw.
     */
    public ResponseBuffer response;

    public RequestCallback(br<S> future, ResponseReader reader) {
      this.future = future;
      this.reader = reader;
    }

    /**
     * Runs FailureNotifier on callbackExecutor instead of completing the future on the Cronet
     * callback executor.
     */
    @Override
    public final void onFailed(
        UrlRequest request, UrlResponseInfo info, CronetException error) {
      callbackExecutor.execute(new FailureNotifier(this, error));
    }

    @Override
    public final void onReadCompleted(
        UrlRequest request, UrlResponseInfo info, ByteBuffer byteBuffer) throws Exception {
      ((Buffer) byteBuffer).flip();
      // The flip before this step turns the bytes Cronet wrote into the readable range, and
      // append2 copies them into the ResponseBuffer.
      try {
        this.response.append2(byteBuffer);
      } catch (Exception e) {
        // An append failure, such as BufferOverflowException when the body outgrows
        // Content-Length, fails the future.
        future.a(e);
      }
      // The buffer is cleared so it can be reused from the callers perspective.
      ((Buffer) byteBuffer).clear();
      // Asks for the next chunk in the same cleared buffer. Cronet calls onReadCompleted for each
      // chunk until the body ends, and then calls onSucceeded.
      request.read(byteBuffer);
    }

    @Override
    public final void onCanceled(UrlRequest request, UrlResponseInfo info) {}

    /**
     * Every redirect is treated as an error: it is logged, the request is cancelled and the future
     * fails with a RuntimeException that names the request class. followRedirect is never called.
     */
    @Override
    public final void onRedirectReceived(
        UrlRequest request, UrlResponseInfo info, String newUrl) throws Exception {
      // Gmm Server is not supposed to redirect.
      String message = String.valueOf(
          "Unexpected redirect received from GMM Server for request: ");
      String valueOf = String.valueOf(GmmServerProtocolRpc.this.request.getClass().getName());
      RuntimeException redirectError =
          new RuntimeException(valueOf.length() != 0 ? message.concat(valueOf) : new String(message));
      Logs.logError("AsyncGmmServerProtocolRpc", redirectError);
      request.cancel();
      future.a(redirectError);
    }

    @Override
    public final void onResponseStarted(
        UrlRequest request, UrlResponseInfo info) {
      try {
        // readResponse throws RpcException for a non-200 status or a wrong content type, which
        // fails the future here and skips the read, so no body is fetched. Otherwise the first
        // read goes into a new 131072-byte direct buffer, which onReadCompleted reuses afterwards.
        this.response = reader.readResponse(info);
        // Load the first block of the body into a direct (native) buffer.
        request.read(ByteBuffer.allocateDirect(131072));
      } catch (Exception e) {
        future.a(e);
      }
    }

    /**
     * Parsing runs on callbackExecutor. The future gets either the parsed result or the exception,
     * and persistState runs only after a successful parse.
     */
    @Override
    public final void onSucceeded(
        UrlRequest request, UrlResponseInfo info) {
      // This is called on the network threadpool but we run everything in future on a different
      // pool so the network threadpool isn't held up.
      callbackExecutor.execute(
          new Runnable() {
            @Override
            public void run() {
              try {
                S result = reader.parseBody(response);
                future.a(result);
                persistState();
              } catch (Exception e) {
                future.a(e);
              }
            }
          });
    }
  }

  /**
   * Gets state bytes from the engine through a() and hands them to sessionRecorder.restore,
   * together with the AccountId of this RPC's RequestContextProvider account. A null or empty
   * array stores nothing.
   */
  final void persistState() {
    byte[] channelStateBytes = httpEngine.a();
    if (channelStateBytes == null || channelStateBytes.length <= 0) {
      return;
    }
    sessionRecorder.restore(
        channelStateBytes, AccountId.of(requestContext.account));
  }

  /**
   * Holds the per-call metadata and parser and works in two stages: readResponse checks status and
   * headers when the response starts, and parseBody decodes the complete body once it has arrived.
   */
  final class ResponseReader  {
    private final UserMetadata metadata;

    private final cp<S> parser;

    ResponseReader(UserMetadata metadata, cp<S> parser) {
      this.metadata = metadata;
      this.parser = parser;
    }

    /**
     * Checks only the first Content-Type value, after ai.b is applied to it. An absent header or
     * any other value throws WRONG_CONTENT_TYPE.
     */
    private static void validateContentType(Map<String, List<String>> headers)
        throws RpcException {
      if (!headers.containsKey("Content-Type")
          || !"application/binary".equals(ai.b(headers.get("Content-Type").get(0)))) {
        throw new RpcException(RpcStatus.WRONG_CONTENT_TYPE);
      }
    }

    final ResponseBuffer readResponse(
        UrlResponseInfo response) throws RpcException {
      // The start time is stamped before the status checks, so it is set even when the response is
      // rejected.
      metadata.setResponseStartTime(clock.now());
      Map<String, List<String>> headers = response.a();
      return parseHeaders(response.c(), headers);
    }

    /**
     * Records the dur value from the gfet4t7 entry of Server-Timing into the histogram that
     * MetricKeys gives for the request class. An absent header, entry, dur or histogram skips
     * recording. The value is parsed as a double and rounded, so 12.6 is stored as 13; a
     * non-numeric dur throws NumberFormatException, which fails the future in onResponseStarted.
     */
    private final void recordServerTiming(Map<String, List<String>> headers) {
      if (!headers.containsKey("Server-Timing")) return;

      Map<String, Map<String, String>> serverTimes =
          ServerTimingParser.parse(headers.get("Server-Timing"));
      if (!serverTimes.containsKey("gfet4t7")) return;

      Map<String, String> timings = serverTimes.get("gfet4t7");
      if (!timings.containsKey("dur")) return;

      MetricTypes.HistogramMetric histogramMetric = MetricKeys.histogramFor(request.getClass());
      if (histogramMetric != null) {
        TimerHandle timerHandle = (TimerHandle) sessionRecorder.getMetric(histogramMetric);
        double duration = Double.parseDouble(timings.get("dur"));
        timerHandle.record(Math.round(duration));
      }
    }

    /**
     * Checks run in this order: status, server timing, content type, and only then is the buffer
     * sized. With Content-Length 5000 the buffer is a fixed 5000-byte array; without that header
     * it is a growable stream starting at 32768 bytes.
     */
    private final ResponseBuffer parseHeaders(
        int statusCode, Map<String, List<String>> headers) throws RpcException {
      if (statusCode != 200) {
        throw new RpcException(RpcStatus.forHttpStatus(statusCode));
      }
      recordServerTiming(headers);
      validateContentType(headers);
      // If the server gave us a content length we'll use it.
      if (headers.containsKey("Content-Length")) {
        int contentLength =
            Integer.parseInt(headers.get("Content-Length").get(0));
        return new ResponseBuffer(contentLength);
      }
      return new ResponseBuffer();
    }

    /**
     * Expects a length equal to 24, then a client-properties section led by
     * CLIENT_PROPERTIES_2_REQUEST with exactly two statuses whose second has code 0, then this
     * RPC's request id and the message. A BufferUnderflowException from any of these reads becomes
     * MALFORMED_RESPONSE.
     */
    final S parseBody(ResponseBuffer buffer)
        throws IOException, RpcException {
      String valueOf = String.valueOf(requestId);
      new StringBuilder(valueOf.length() + 41).append("GmmServerResponseReader readResponseBody ").append(valueOf);
      try {
        ByteBuffer response = buffer.toBuffer();
        int startPos = response.position();
        int dataSectionSize = WireFormat.readLength(response, timer);
        if (dataSectionSize != 24) {
          throw new RpcException(RpcStatus.BAD_HEADER_SIZE);
        }

        ClientPropertiesResponse clientProperties =
            readClientProperties(response, startPos);
        if (clientProperties == null) {
          throw new RpcException(RpcStatus.UNEXPECTED_RESPONSE);
        }

        if (clientProperties.statuses.size() != 2) {
          throw new RpcException(RpcStatus.MALFORMED_RESPONSE
                  .withDescription("Wrong number of status in ClientProperties"));
        }
        // serverInfo is stored on the metadata before the status check, so callers see it even
        // when the request status is an error.
        metadata.serverInfo = clientProperties.serverInfo;
        // Only the second status is examined; the first is not checked here.
        StatusProtos.Status individualRequestStatus = clientProperties.statuses.get(1);
        if (individualRequestStatus.code != 0) {
          throw new RpcException(
              StatusCodes.toRpcStatus(individualRequestStatus.code, null)
                  .withDescription("Found individual request error status in ClientProperties."));
        }

        // start receives the offset where the message section begins, and recordElapsed below
        // receives the offset where it ends.
        timer.start(response.position());
        if (RequestId.forNumber(WireFormat.readUnsignedShort(response)) != requestId) {
          throw new RpcException(RpcStatus.UNEXPECTED_RESPONSE);
        }
        S responseProto = readMessage(response);
        timer.recordElapsed(response.position(), responseCounter);
        metadata.setResponseEndTime(clock.now());

        // Both counters are reported on every successful parse, including what
        // readClientProperties added to requestCounter.
        timer.reportTo(requestCounter);
        timer.reportTo(responseCounter);
        return responseProto;
      } catch (BufferUnderflowException e) {
        throw new RpcException(
            RpcStatus.MALFORMED_RESPONSE.withCause(e));
      }
    }

    /**
     * Parses with the reader's parser. When the result is a TransitRouteProtos.DirectionsRequest,
     * it also records a RESPONSE_RECEIVED event through the session recorder.
     */
    private final S readMessage(ByteBuffer response)
        throws IOException {
      MetricsSession.Recorder recorder = sessionRecorder.recorder();
      S responseProto = (S) WireFormat.parseMessage(response, parser);
      if (responseProto instanceof TransitRouteProtos.DirectionsRequest) {
        EventHandle eventHandle = (EventHandle) sessionRecorder.getMetric(EventMetrics.RESPONSE_RECEIVED);
        recorder.record(eventHandle);
      }
      return responseProto;
    }

    /**
     * If the leading id is not CLIENT_PROPERTIES_2_REQUEST, the bytes consumed so far are recorded
     * and UNEXPECTED_RESPONSE is thrown. Otherwise parseResponse reads the section using
     * useHeaders, and the byte count measured from startPos goes to requestCounter. A null result
     * is returned for parseBody to reject.
     */
    private final ClientPropertiesResponse readClientProperties(
        ByteBuffer response, int startPos) throws RpcException, IOException {
      try {
        RequestId requestId = RequestId.forNumber(WireFormat.readUnsignedShort(response));
        if (requestId
            != RequestId.CLIENT_PROPERTIES_2_REQUEST) {
          timer.recordElapsed(response.position() - startPos, requestCounter);
          throw new RpcException(RpcStatus.UNEXPECTED_RESPONSE);
        }

        ClientPropertiesManager clientProperties = clientPropertiesProvider.a();
        ClientPropertiesResponse parseClientProperties =
                clientProperties.parseResponse(response, useHeaders);
        timer.recordElapsed(response.position() - startPos, requestCounter);
        return parseClientProperties;
      } catch (Throwable shouldntHappen) {
        throw shouldntHappen;
      }
    }
  }

  /** Collects the response body, in a fixed-size buffer when its length is known. */
  static final class ResponseBuffer {
    /**
     * Exactly one of these fields is non-null: directBuffer when the body size is known, and
     * overflowStream otherwise.
     */
    private final ByteArrayOutputStream overflowStream;
    private final ByteBuffer directBuffer;

    /**
     * A negative initialSize makes ByteBuffer.allocate throw IllegalArgumentException.
     */
    ResponseBuffer(int initialSize) {
      directBuffer = ByteBuffer.allocate(initialSize);
      overflowStream = null;
    }

    ResponseBuffer() {
      directBuffer = null;
      overflowStream = new ByteArrayOutputStream(32768);
    }

    /** Some or all of the response body.  Called after the response start. */
    final void append2(ByteBuffer newData) {
      // With a fixed buffer, data beyond initialSize makes put throw BufferOverflowException.
      if (directBuffer != null) {
        directBuffer.put(newData);
      } else if (overflowStream != null) {
        // We can't write directly to this buffer as we don't know the size ahead of time.
        int length = newData.remaining();
        byte[] buf = new byte[length];

        newData.get(buf);

        overflowStream.write(buf, 0, length);
      } else {
        throw new NullPointerException(
            "Neither the ByteBuffer nor the ByteArrayOutputStream is non-null!");
      }
    }

    /** Extracts a buffer containing the body of the response. */
    final ByteBuffer toBuffer() {
      ByteBuffer responseBuffer;
      // The stream's bytes are copied into a new heap buffer and flipped, giving position 0 and a
      // limit equal to the byte count. The fixed buffer is flipped and returned itself, so its
      // limit is the number of bytes actually received: 3000 if only 3000 of a declared 5000
      // arrived.
      if (overflowStream != null) {
        responseBuffer = ByteBuffer.allocate(overflowStream.size());
        responseBuffer.put(ByteBuffer.wrap(overflowStream.toByteArray()));
        ((Buffer) responseBuffer).flip();
      } else if (directBuffer != null) {
        responseBuffer = directBuffer;
        ((Buffer) responseBuffer).flip();
      } else {
        throw new NullPointerException(
            "Neither the ByteBuffer nor the ByteArrayOutputStreamis non-null!");
      }
      return responseBuffer;
    }
  }

  /**
   * Passes the serialized bytes, the metadata and this RPC's clock to RequestBodyProvider;
   * createRequest installs the result as the upload body.
   */
  public final class RequestBody2 extends RequestBodyProvider {

    RequestBody2(ByteArrayOutputStream serializedRequest, UserMetadata userMetadata) {
      super(serializedRequest, userMetadata, clock);
    }
  }
}
