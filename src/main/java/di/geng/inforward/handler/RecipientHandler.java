/*
 * Stores lists of type:recipient entries as newline-joined strings in the settings preferences,
 * one list per key. Each add or remove reads the whole list, changes it and writes it all back.
 * The methods without a key work on the keyRecipient list, and the keyed ones serve other lists
 * such as the sender filter lists.
 */
package di.geng.inforward.handler;

import di.geng.inforward.command.SharedInstanceCommand;

import java.util.ArrayList;

/**
 * Lists of combined type and recipient strings, each kept in order under its own key in the
 * settings' SharedPreferences, one entry a line.
 */
public class RecipientHandler {
    private static final String KEY_RECIPIENT = "keyRecipient";

    public static ArrayList<String> GetAllRecipient(String key)
    {
        ArrayList<String> recipients = new ArrayList<>();
        // A missing key gives an empty string, whose split yields one empty element. The isEmpty
        // check drops that element, so an unset list comes back empty.
        for (String line : SharedInstanceCommand.GetPreferences().getString(key, "").split("\n")) {
            if (!line.isEmpty())
                recipients.add(line);
        }
        return recipients;
    }

    /**
     * Nothing is added when type or recipient is null or empty.
     */
    public static void AddToRecipientWithKey(String type, String recipient, String key)
    {
        if (type == null || type.isEmpty() || recipient == null || recipient.isEmpty())
            return;
        // Duplicates are not checked, so adding the same pair twice stores it twice.
        ArrayList<String> recipients = GetAllRecipient(key);
        recipients.add(StringHandler.CombineString(type, recipient));
        save(recipients, key);
    }

    public static void RemoveFromRecipientWithKey(String type, String recipient, String key)
    {
        ArrayList<String> recipients = GetAllRecipient(key);
        // remove drops only the first equal entry, so a pair added twice needs two removals. When
        // the pair is absent, the unchanged list is still written back.
        recipients.remove(StringHandler.CombineString(type, recipient));
        save(recipients, key);
    }

    public static void AddToRecipient(String type, String recipient)
    {
        AddToRecipientWithKey(type, recipient, KEY_RECIPIENT);
    }

    public static void RemoveFromRecipient(String type, String recipient)
    {
        RemoveFromRecipientWithKey(type, recipient, KEY_RECIPIENT);
    }

    private static void save(ArrayList<String> recipients, String key)
    {
        // An empty list joins to an empty string, which reads back as an empty list.
        SharedInstanceCommand.GetPreferences().edit().putString(key, String.join("\n", recipients)).apply();
    }
}
