// Stand-in for the Baidu SDK type com.baidu.location.util.RequestParamProvider (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt). With no cell, wifi or cache
// data to report, its query parts are empty.
package com.baidu.location.util;

public class RequestParamProvider {
    public static RequestParamProvider getInstance() {
        return new RequestParamProvider();
    }
    public String getParams(boolean isRequest) {
        return "";
    }
}
