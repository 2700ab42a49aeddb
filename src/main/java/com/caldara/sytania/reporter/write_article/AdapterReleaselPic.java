package com.caldara.sytania.reporter.write_article;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The picture grid of the release form, for the cover popup: the add cell ("default") goes once
 * Cover.imgSize pictures are chosen.
 */
public class AdapterReleaselPic extends com.caldara.sytania.discovery.news_material.release.AdapterReleaselPic {
    private ArrayList<File> pics;

    public AdapterReleaselPic(Context context, ArrayList<File> list) {
        super(context, list);
        pics = list;
    }

    @Override
    public void addNewItems(List<File> files) {
        super.addNewItems(files);
        dropAddCell();
    }

    @Override
    public void addItemsFirst(List<File> files) {
        super.addItemsFirst(files);
        dropAddCell();
    }

    private void dropAddCell() {
        if (getList().size() >= Cover.imgSize && pics.remove(new File("default"))) {
            notifyDataSetChanged();
        }
    }
}
