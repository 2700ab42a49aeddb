// Stand-in for xUtils 2 (not served): Selector builds a query on an entity's table (conditions on field names, order, paging).
package com.lidroid.xutils.db.sqlite;

public class Selector {
    private final Class<?> entityType;
    private final WhereBuilder where = new WhereBuilder();
    private String orderBy;
    private int limit = -1;
    private int offset = -1;

    private Selector(Class<?> entityType) {
        this.entityType = entityType;
    }

    public static Selector from(Class<?> entityType) {
        return new Selector(entityType);
    }

    /**
     * This adds an AND term to whatever conditions are already set, unlike xUtils, where where()
     * starts a new condition group in place of the old one.
     */
    public Selector where(String columnName, String op, Object value) {
        where.append("AND", columnName, op, value);
        return this;
    }

    public Selector and(String columnName, String op, Object value) {
        where.append("AND", columnName, op, value);
        return this;
    }

    public Selector and(WhereBuilder group) {
        where.append("AND", group);
        return this;
    }

    public Selector or(String columnName, String op, Object value) {
        where.append("OR", columnName, op, value);
        return this;
    }

    public Selector orderBy(String columnName, boolean desc) {
        orderBy = '`' + columnName + '`' + (desc ? " DESC" : "");
        return this;
    }

    public Selector limit(int limit) {
        this.limit = limit;
        return this;
    }

    public Selector offset(int offset) {
        this.offset = offset;
        return this;
    }

    public Class<?> getEntityType() {
        return entityType;
    }

    public String[] getArgs() {
        return where.args.toArray(new String[0]);
    }

    public String toSql(String table) {
        StringBuilder sql = new StringBuilder("SELECT * FROM \"").append(table).append('"');
        if (where.sql.length() > 0) sql.append(" WHERE ").append(where.sql);
        if (orderBy != null) sql.append(" ORDER BY ").append(orderBy);
        if (limit >= 0 || offset >= 0) sql.append(" LIMIT ").append(limit);
        if (offset >= 0) sql.append(" OFFSET ").append(offset);
        return sql.toString();
    }
}
