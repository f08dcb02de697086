/*
 * Carries a callback's login id, numeric message code, parameters and account id, and translates
 * the code into MessageType by comparing it with each constant's core Msg code. The fields are
 * public and set from outside; the getters only read them.
 */
package com.valtenia.cashorganizer.infrastructure;

import com.valtenia.cashorganizer.core.SECallbackInfo.Msg;

public class SECallbackInfo {


    /**
     * Each constant wraps a core Msg value, and getMessageType matches message against that
     * value's code.
     */
    public enum MessageType
    {
        Msg_None(Msg.NONE),
        Msg_LoginAdded(Msg.LOGIN_ADDED),
        Msg_AccountsUpdated(Msg.ACCOUNTS_UPDATED),
        Msg_TransactionsUpdated(Msg.TRANSACTIONS_UPDATED),
        Msg_AutorizeDone(Msg.AUTORIZE_DONE),
        Msg_Create_Completed(Msg.CREATE_COMPLETED),
        Msg_Reconnect_Completed(Msg.RECONNECT_COMPLETED),
        Msg_ManualUpdate_Completed(Msg.MANUAL_UPDATE_COMPLETED),
        Msg_AutoUpdate_Completed(Msg.AUTO_UPDATE_COMPLETED),
        Msg_WaitingSaltedge(Msg.WAITING_SALTEDGE),
        Msg_Start_Operation(Msg.START_OPERATION);

        private Msg coreMessage;

        MessageType(Msg coreMessage) {
            this.coreMessage = coreMessage;
        }
    }

    public int loginId;
    public int message;
    public int paramInt;
    public byte[] param;
    public int accountId;

    public int    getLoginId(){
        return loginId;
    }

    /**
     * Scans in declaration order and takes the first match; a code with no matching constant
     * yields Msg_None rather than an error.
     */
    public MessageType    getMessageType(){

        MessageType result = MessageType.Msg_None;

        for (MessageType type:MessageType.values())
        {
            if (type.coreMessage.getCode() == message)
            {
                result = type;
                break;
            }
        }

        return result;
    }

    public int    getParamInt(){
        return paramInt;
    }
}
