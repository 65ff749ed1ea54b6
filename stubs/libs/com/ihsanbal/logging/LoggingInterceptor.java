/*
 * Stand-in for the unserved library com.ihsanbal.logging: an OkHttp interceptor made by a Builder.
 * It adds the builder's query parameters to every request and, when loggable, hands the call to
 * okhttp's HttpLoggingInterceptor (logging-interceptor 3.14.9), whose lines go to logcat at the
 * builder's priority, under the request tag or the response tag, through the builder's executor.
 */
package com.ihsanbal.logging;

import android.util.Log;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class LoggingInterceptor implements Interceptor {

    private final boolean loggable;
    private final Map<String, String> queryParams;
    private final HttpLoggingInterceptor logging;

    private LoggingInterceptor(Builder builder) {
        loggable = builder.loggable;
        queryParams = new LinkedHashMap<>(builder.queryParams);
        logging = new HttpLoggingInterceptor(new LogcatLogger(builder)).setLevel(builder.level.okhttpLevel);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!queryParams.isEmpty()) {
            HttpUrl.Builder url = request.url().newBuilder();
            for (Map.Entry<String, String> param : queryParams.entrySet()) {
                url.addQueryParameter(param.getKey(), param.getValue());
            }
            request = request.newBuilder().url(url.build()).build();
        }
        if (!loggable) {
            return chain.proceed(request);
        }
        // The lines take okhttp's HttpLoggingInterceptor format, unlike the library, which prints
        // its own boxed layout with pretty-printed JSON bodies.
        return logging.intercept(new RequestChain(chain, request));
    }

    public static class Builder {
        private boolean loggable = true;
        private Level level = Level.BASIC;
        private int priority = Log.INFO;
        private String requestTag = "Request";
        private String responseTag = "Response";
        private final Map<String, String> queryParams = new LinkedHashMap<>();
        private boolean lineByLine;
        private Executor executor;

        /** false: nothing is logged (query parameters are still added). */
        public Builder loggable(boolean loggable) {
            this.loggable = loggable;
            return this;
        }

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        /** The android.util.Log priority of the lines, e.g. Log.INFO (4). */
        public Builder log(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder request(String tag) {
            this.requestTag = tag;
            return this;
        }

        public Builder response(String tag) {
            this.responseTag = tag;
            return this;
        }

        public Builder addQueryParam(String name, String value) {
            queryParams.put(name, value);
            return this;
        }

        /** true: each line of a multi-line message is its own logcat entry, so none is dropped. */
        public Builder enableAndroidStudio_v3_LogsHack(boolean enable) {
            this.lineByLine = enable;
            return this;
        }

        /** Where the lines are written; without one, on the calling thread. */
        public Builder executor(Executor executor) {
            this.executor = executor;
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }

    /** Tags the request lines ("--> ...") and the response lines ("<-- ...") of each call. */
    private static final class LogcatLogger implements HttpLoggingInterceptor.Logger {
        private final int priority;
        private final String requestTag;
        private final String responseTag;
        private final boolean lineByLine;
        private final Executor executor;
        private final ThreadLocal<String> currentTag = new ThreadLocal<>();

        LogcatLogger(Builder builder) {
            priority = builder.priority;
            requestTag = builder.requestTag;
            responseTag = builder.responseTag;
            lineByLine = builder.lineByLine;
            executor = builder.executor;
        }

        @Override
        public void log(final String message) {
            if (message.startsWith("-->")) {
                currentTag.set(requestTag);
            } else if (message.startsWith("<--")) {
                currentTag.set(responseTag);
            }
            final String tag = currentTag.get() != null ? currentTag.get() : requestTag;
            Runnable write = new Runnable() {
                @Override
                public void run() {
                    if (lineByLine) {
                        for (String line : message.split("\n")) {
                            Log.println(priority, tag, line);
                        }
                    } else {
                        Log.println(priority, tag, message);
                    }
                }
            };
            if (executor != null) {
                executor.execute(write);
            } else {
                write.run();
            }
        }
    }

    /** The chain as it is, but for the request with the added query parameters. */
    private static final class RequestChain implements Chain {
        private final Chain chain;
        private final Request request;

        RequestChain(Chain chain, Request request) {
            this.chain = chain;
            this.request = request;
        }

        @Override
        public Request request() {
            return request;
        }

        @Override
        public Response proceed(Request request) throws IOException {
            return chain.proceed(request);
        }

        @Override
        public Connection connection() {
            return chain.connection();
        }

        @Override
        public Call call() {
            return chain.call();
        }

        @Override
        public int connectTimeoutMillis() {
            return chain.connectTimeoutMillis();
        }

        @Override
        public Chain withConnectTimeout(int timeout, TimeUnit unit) {
            return new RequestChain(chain.withConnectTimeout(timeout, unit), request);
        }

        @Override
        public int readTimeoutMillis() {
            return chain.readTimeoutMillis();
        }

        @Override
        public Chain withReadTimeout(int timeout, TimeUnit unit) {
            return new RequestChain(chain.withReadTimeout(timeout, unit), request);
        }

        @Override
        public int writeTimeoutMillis() {
            return chain.writeTimeoutMillis();
        }

        @Override
        public Chain withWriteTimeout(int timeout, TimeUnit unit) {
            return new RequestChain(chain.withWriteTimeout(timeout, unit), request);
        }
    }
}
