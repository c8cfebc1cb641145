package com.jalmevel.corendonairlines.enums;

import java.io.Serializable;

import json.Response;

public enum SeatStatus implements Serializable {
    @Response("0") NOT_AVAILABLE,
    @Response("1") AVAILABLE,
    @Response("2") BASKET,
    @Response("3") BLOCKED,
    @Response("4") RESERVED
}
