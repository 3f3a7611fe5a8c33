/*
 * Turns a JSON request's "name" field into a list of commands separated by semicolons. Each
 * command gets a type resolved by a.a and string arguments taken from its parenthesized, quoted
 * list. dispatch acts only on a command whose first of exactly three arguments is "tid". It passes
 * the second and third arguments to a handler when both are non-empty.
 */
package com.oblatro.photopia;

import android.text.TextUtils;

import com.alipay.sdk.m.r.a;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class JsCommand {

    public a type;
    public String[] args;

    /**
     * The tag argument is not stored; only the type is kept.
     */
    public JsCommand(String tag, a type) {
        this.type = type;
    }

    public static void dispatch(JsCommand command) {
        String[] args = command.getArgs();
        // Commands with missing arguments or any count other than three are ignored.
        if (args == null || args.length != 3) return;
        String cmd = args[0];
        if (!TextUtils.equals("tid", cmd)) return;
        com.alipay.sdk.m.t.a handler = com.alipay.sdk.m.t.a.a(com.alipay.sdk.m.s.b.d().b());
        String tag = args[1];
        String id = args[2];
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(id)) {
            handler.a(tag, id);
        }
    }

    public static List<JsCommand> parse(JSONObject request) {
        List<JsCommand> commandList = new ArrayList<>();
        if (request == null) return commandList;
        String tag = request.optString("name", "");
        String[] commands = splitCommands(tag);
        if (commands == null) return commandList;
        for (int i = 0; i < commands.length; i++) {
            a type = a.a(commands[i]);
            // Entries whose type resolves to a.b are dropped from the result.
            if (type == a.b) continue;
            JsCommand command = new JsCommand(commands[i], type);
            command.args = parseArgs(commands[i]);
            commandList.add(command);
        }
        return commandList;
    }

    public static String[] splitCommands(String content) {
        if (!TextUtils.isEmpty(content)) {
            // Returns null for null or empty content, which parse treats as no commands.
            return content.split(";");
        } else {
            return null;
        }
    }

    public static String[] parseArgs(String op) {
        List<String> stringList = new ArrayList<>();
        int open = op.indexOf('(');
        int close = op.lastIndexOf(')');
        // Returns null when there is no '(' before a later ')'.
        if (open == -1 || close == -1 || close <= open) return null;
        String inner = op.substring(open + 1, close);
        // The pattern splits on quote-comma-quote with optional spaces. For "x('tid', 'k','v')" it
        // gives "'tid", "k", "v'", and stripping quotes yields tid, k, v. The limit of -1 keeps
        // empty trailing parts.
        String[] parts = inner.split("' *, *'", -1);
        for (String part : parts) {
            stringList.add(part.trim().replaceAll("'", "").replaceAll("\"", ""));
        }
        return stringList.toArray(new String[0]);
    }

    public a getType() {
        return type;
    }

    public String[] getArgs() {
        return args;
    }
}
