package com.jalmevel.corendonairlines.enums;

import java.io.Serializable;

import json.Response;

public enum NameChangeFlag implements Serializable {
    @Response("0") NONE(0),
    @Response("1") OldOrCancelFlight(1),
    @Response("2") ModifyTraveller(2),
    @Response("3") InfantTraveller(3),
    @Response("4") HasInfantParent(4),
    @Response("5") HasCheckin(5),
    @Response("6") HasNameChange(6),
    @Response("7") OnlyAncillary(7);

    private int type;
    NameChangeFlag(int flag) {
        type = flag;
    }
}
