/*
 * Plain holders that Gson fills by field name: the outer object holds Data, Data holds
 * GetLanguage, and GetLanguage holds one String per message. There are only getters, so values
 * come from deserialization alone. A key absent from the reply leaves its field null. The reply's
 * status and msg have no field here, and Gson skips them.
 */
package com.zendabex.comman.services.gsonvo;

/**
 * The stored language strings, read with Gson from the checkLanguage reply text:
 * {"data":{"status":..,"msg":..,"language":{"checkinternet":.., ...}}}, one key per GetLanguage
 * getter, named like the getter without "get", in lower case.
 */
public class GetLanguageData {
    /**
     * Null when the reply has no "data" object, so a caller chaining getData().getLanguage() must
     * check each level for null.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * Only language is mapped at this level; Gson reads nothing else from the data object.
     */
    public static class Data {
        private GetLanguage language;

        public GetLanguage getLanguage() {
            return language;
        }
    }

    /**
     * There are no naming annotations, so every field name must equal its reply key exactly;
     * renaming any field stops Gson from filling it, and it silently stays null.
     */
    public static class GetLanguage {
        private String checkinternet;
        private String notabletocommunicatewithserver;
        private String removeormovetowishlist;
        private String movetowishlist;
        private String remove;
        private String entervalidname;
        private String emailmadatory;
        private String namemadatory;
        private String writeamessage;
        private String submit;
        private String entername;
        private String enteremail;
        private String pleaseentermessage;
        private String yes;
        private String no;
        private String transactionabort;
        private String transactioncancelled;
        private String orderconfirm;
        private String failedtoplaceorder;
        private String outofstock;
        private String stroff;
        private String sorryproductoutofstock;
        private String youcannotpurchaseproduct;

        /**
         * Each getter returns the stored string or null, with no fallback text, so a caller
         * showing it must supply its own default.
         */
        public String getCheckinternet() {
            return checkinternet;
        }

        public String getNotabletocommunicatewithserver() {
            return notabletocommunicatewithserver;
        }

        public String getRemoveormovetowishlist() {
            return removeormovetowishlist;
        }

        public String getMovetowishlist() {
            return movetowishlist;
        }

        public String getRemove() {
            return remove;
        }

        public String getEntervalidname() {
            return entervalidname;
        }

        public String getEmailmadatory() {
            return emailmadatory;
        }

        public String getNamemadatory() {
            return namemadatory;
        }

        public String getWriteamessage() {
            return writeamessage;
        }

        public String getSubmit() {
            return submit;
        }

        public String getEntername() {
            return entername;
        }

        public String getEnteremail() {
            return enteremail;
        }

        public String getPleaseentermessage() {
            return pleaseentermessage;
        }

        public String getYes() {
            return yes;
        }

        public String getNo() {
            return no;
        }

        public String getTransactionabort() {
            return transactionabort;
        }

        public String getTransactioncancelled() {
            return transactioncancelled;
        }

        public String getOrderconfirm() {
            return orderconfirm;
        }

        public String getFailedtoplaceorder() {
            return failedtoplaceorder;
        }

        public String getOutofstock() {
            return outofstock;
        }

        public String getStroff() {
            return stroff;
        }

        public String getSorryproductoutofstock() {
            return sorryproductoutofstock;
        }

        public String getYoucannotpurchaseproduct() {
            return youcannotpurchaseproduct;
        }
    }
}
