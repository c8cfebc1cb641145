package com.jalmevel.corendonairlines.enums;

import java.io.Serializable;

import json.Response;

public enum AncillaryStatus implements Serializable {
    @Response("1") BASKET(1),
    @Response("2") RESERVED(2),
    @Response("3") INCLUDED(3);

    private int type;
    AncillaryStatus(int status) {
        type = status;
    }
    public int getNumericType() {
        return type;
    }
}
