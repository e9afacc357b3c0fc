// Stands in for the store backend's account endpoints: the feedback form fields, the feedback
// (inquiry) checks, and the user's bank accounts (list, add, update, delete). State lives in
// memory, seeded from /store/accounts.json each time a server registers these routes.
package store;

import static store.StoreEndpoints.reply;
import static store.StoreEndpoints.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public final class AccountEndpoints {

    private final JsonArray feedbackFields;
    private final List<JsonObject> bankAccounts = new ArrayList<>();
    private int nextBankId;

    private AccountEndpoints() {
        JsonObject seed;
        try (Reader reader = new InputStreamReader(
                AccountEndpoints.class.getResourceAsStream("/store/accounts.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException("cannot read /store/accounts.json", e);
        }
        feedbackFields = seed.getAsJsonArray("feedback_fields");
        for (JsonElement bank : seed.getAsJsonArray("bank_accounts")) {
            bankAccounts.add(bank.getAsJsonObject());
            nextBankId = Math.max(nextBankId, bank.getAsJsonObject().get("bank_id").getAsInt());
        }
        nextBankId++;
    }

    public static void register(Map<String, Function<JsonObject, JsonObject>> routes) {
        AccountEndpoints endpoints = new AccountEndpoints();
        routes.put("get_feedback_fields", endpoints::feedbackFields);
        routes.put("inquiry", endpoints::inquiry);
        routes.put("get_wallet_transactions", endpoints::walletTransactions);
        routes.put("add_bank_info", endpoints::addOrUpdateBank);
        routes.put("delete_bank_info", endpoints::deleteBank);
    }

    // get_feedback_fields: every field, with each option's image as an absolute URL.
    private synchronized JsonObject feedbackFields(JsonObject request) {
        JsonArray fields = new JsonArray();
        for (JsonElement element : feedbackFields) {
            JsonObject seedField = element.getAsJsonObject();
            JsonObject field = new JsonObject();
            field.addProperty("key", seedField.get("key").getAsString());
            field.addProperty("field_name", seedField.get("field_name").getAsString());
            field.addProperty("type", seedField.get("type").getAsString());
            JsonArray options = new JsonArray();
            if (seedField.has("options")) {
                for (JsonElement optionElement : seedField.getAsJsonArray("options")) {
                    JsonObject option = new JsonObject();
                    option.addProperty("image_url", StoreServer.BASE + "images/"
                            + optionElement.getAsJsonObject().get("image").getAsString() + ".png");
                    option.addProperty("value", optionElement.getAsJsonObject().get("value").getAsString());
                    options.add(option);
                }
            }
            field.add("options", options);
            fields.add(field);
        }
        JsonObject data = reply("1", fields.size() + " feedback fields");
        data.add("fields", fields);
        return data;
    }

    // inquiry: checks name, email, message and every required field.
    // A rating left at "0" (the app's value for an untapped row) counts as missing.
    private synchronized JsonObject inquiry(JsonObject request) {
        if (value(request, "name").isEmpty()) {
            return reply("0", "Please enter your name");
        }
        if (value(request, "email").isEmpty()) {
            return reply("0", "Please enter your email");
        }
        if (value(request, "message").isEmpty()) {
            return reply("0", "Please enter your message");
        }
        for (JsonElement element : feedbackFields) {
            JsonObject field = element.getAsJsonObject();
            String key = field.get("key").getAsString();
            String answer = value(request, key);
            if (field.get("required").getAsBoolean() && (answer.isEmpty() || answer.equals("0"))) {
                return reply("0", "Please answer: " + field.get("field_name").getAsString());
            }
        }
        return reply("1", "Thank you for your feedback, " + value(request, "name") + "!");
    }

    // get_wallet_transactions: the user's bank accounts under "bank_info".
    private synchronized JsonObject walletTransactions(JsonObject request) {
        String userId = value(request, "user_id");
        JsonArray banks = new JsonArray();
        for (JsonObject bank : bankAccounts) {
            if (bank.get("user_id").getAsString().equals(userId)) {
                banks.add(bank.deepCopy());
            }
        }
        JsonObject data = reply("1", banks.size() + " bank accounts");
        data.add("bank_info", banks);
        return data;
    }

    // add_bank_info: action "add" makes a new account with a new bank id; action "update"
    // changes the user's account with the given bank_id.
    private synchronized JsonObject addOrUpdateBank(JsonObject request) {
        String userId = value(request, "user_id");
        String bankName = value(request, "bank_name");
        String accountNumber = value(request, "account_number");
        String ifsc = value(request, "ifsc_code");
        if (userId.isEmpty() || bankName.isEmpty() || accountNumber.isEmpty() || ifsc.isEmpty()) {
            return reply("0", "User id, bank name, account number and IFSC code are required");
        }
        JsonObject bank;
        String action = value(request, "action");
        if (action.equals("add")) {
            bank = new JsonObject();
            bank.addProperty("bank_id", String.valueOf(nextBankId++));
            bank.addProperty("user_id", userId);
            bankAccounts.add(bank);
        } else if (action.equals("update")) {
            bank = findBank(userId, value(request, "bank_id"));
            if (bank == null) {
                return reply("0", "Bank account not found");
            }
        } else {
            return reply("0", "Unknown action: " + action);
        }
        bank.addProperty("bank_name", bankName);
        bank.addProperty("bank_account_number", accountNumber);
        bank.addProperty("bank_ifsc", ifsc);
        JsonObject data = reply("1", action.equals("add") ? "Bank account added" : "Bank account updated");
        data.addProperty("bank_id", bank.get("bank_id").getAsString());
        return data;
    }

    // delete_bank_info: removes the user's account with the given bank_id.
    private synchronized JsonObject deleteBank(JsonObject request) {
        JsonObject bank = findBank(value(request, "user_id"), value(request, "bank_id"));
        if (bank == null) {
            return reply("0", "Bank account not found");
        }
        bankAccounts.remove(bank);
        return reply("1", "Bank account deleted");
    }

    private JsonObject findBank(String userId, String bankId) {
        for (JsonObject bank : bankAccounts) {
            if (bank.get("user_id").getAsString().equals(userId)
                    && bank.get("bank_id").getAsString().equals(bankId)) {
                return bank;
            }
        }
        return null;
    }

    private static String value(JsonObject request, String key) {
        return str(request, key).trim();
    }
}
