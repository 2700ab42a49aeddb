// Stand-in for xUtils 2 (not served): WhereBuilder is a condition group on field names; values go in as bound arguments.
package com.lidroid.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.List;

public class WhereBuilder {
    final StringBuilder sql = new StringBuilder();
    final List<String> args = new ArrayList<>();

    WhereBuilder() {
    }

    public static WhereBuilder b(String columnName, String op, Object value) {
        WhereBuilder builder = new WhereBuilder();
        builder.append("AND", columnName, op, value);
        return builder;
    }

    // Terms join left to right as written; a null value is tested with IS [NOT] NULL.
    void append(String join, String columnName, String op, Object value) {
        if (sql.length() > 0) sql.append(' ').append(join).append(' ');
        sql.append('`').append(columnName).append("` ");
        if (value != null) {
            sql.append(op).append(" ?");
            args.add(String.valueOf(value));
        } else if (op.equals("=") || op.equals("==")) {
            sql.append("IS NULL");
        } else if (op.equals("!=") || op.equals("<>")) {
            sql.append("IS NOT NULL");
        } else {
            sql.append(op).append(" NULL");
        }
    }

    void append(String join, WhereBuilder group) {
        if (group.sql.length() == 0) return;
        if (sql.length() > 0) sql.append(' ').append(join).append(' ');
        sql.append('(').append(group.sql).append(')');
        args.addAll(group.args);
    }
}
