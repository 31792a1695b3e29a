/*
 * Lets every request through and, on each response, bumps a shared counter in
 * api_gateway_listener.requestCounts keyed by service name, resource name and status code.
 */
package wso2.gateway;

import java.util.concurrent.atomic.LongAdder;

import ballerina.http.$value$Response;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.MapValue;

import wso2.gateway.C_.src.gateway.listeners.api_gateway_listener;

/**
 * Counts each response the gateway listener sends, by service, resource and status code.
 */
public class $value$ObservabilityFilter extends AbstractObjectValue {

    public $value$ObservabilityFilter() {
        super(___init.$type$ObservabilityFilter);
    }

    @Override
    public Object call(Strand strand, String funcName, Object... args) {
        switch (funcName) {
            case "filterRequest":
                return true;
            case "filterResponse":
                MapValue context = (MapValue) args[2];
                // The three parts are joined with newlines, so service "orders", resource "get"
                // and status 200 give the key "orders\nget\n200".
                String key = context.get("serviceName") + "\n" + context.get("resourceName") + "\n"
                        + (($value$Response) args[0]).getStatusCode();
                // computeIfAbsent on the concurrent map creates each counter only once, and
                // LongAdder lets concurrent responses increment it without a lock.
                api_gateway_listener.requestCounts.computeIfAbsent(key, k -> new LongAdder()).increment();
                return true;
            default:
                throw noSuchMethod(funcName);
        }
    }
}
