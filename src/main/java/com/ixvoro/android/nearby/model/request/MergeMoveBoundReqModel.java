/*
 * Moves one receiver's items to a new shelf, with a boxed flag for sending a message.
 */
package com.ixvoro.android.nearby.model.request;

import java.util.ArrayList;
import java.util.List;

public class MergeMoveBoundReqModel {
    public List<String> receiverPhones =  new ArrayList<>();
    public String newShelfName;
    public Boolean needSendMessage;

    public MergeMoveBoundReqModel(String receiverPhone,  String newShelfName,Boolean needSendMessage) {
        // After this clear and the add below, the list holds exactly the one phone passed in,
        // though the field type allows many.
        receiverPhones.clear();
        this.receiverPhones.add( receiverPhone);
        this.newShelfName = newShelfName;
        this.needSendMessage = needSendMessage;
    }
}
