/*
 * A mutable holder for one reporter application; each setter stores its argument as given and each
 * getter returns it unchanged.
 */
package com.caldara.sytania.reporter.apply.m;

import java.io.File;

/**
 * The reporter application as entered on Activity_ReporterApply: name, mobile, ID card number,
 * company (gsmc), job title (zc), column name (zlm), description, sex code, category (sqlb) and
 * the ID photo.
 */
public class ApplyModel {
    /**
     * Every field starts null, and nothing here checks presence, length or format, so validation
     * must happen where the form is read or sent.
     */
    private String name;
    private String tel;
    private String idCard;
    private String gsmc;
    private String zc;
    private String zlm;
    private String content;
    /**
     * The sex code is kept as a string, not a number or enum, so it is passed on exactly as set.
     */
    private String sex;
    private String sqlb;
    /**
     * The photo is held only as a File reference; nothing here checks whether it exists or can be
     * read.
     */
    private File imgFile;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getGsmc() {
        return gsmc;
    }

    public void setGsmc(String gsmc) {
        this.gsmc = gsmc;
    }

    public String getZc() {
        return zc;
    }

    public void setZc(String zc) {
        this.zc = zc;
    }

    public String getZlm() {
        return zlm;
    }

    public void setZlm(String zlm) {
        this.zlm = zlm;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSqlb() {
        return sqlb;
    }

    public void setSqlb(String sqlb) {
        this.sqlb = sqlb;
    }

    public File getImgFile() {
        return imgFile;
    }

    public void setImgFile(File imgFile) {
        this.imgFile = imgFile;
    }
}
