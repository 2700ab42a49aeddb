package com.caldara.sytania.my.setting.m;

/**
 * One entry of the version file (upgrade.json); the same entry the older generation reads.
 */
public class GetVersionResult extends com.caldara.sytania.model.GetVersionResult {
}
