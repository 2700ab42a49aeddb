package com.caldara.sytania.boot.model;

import java.util.List;

/**
 * 欢迎页 (Gson model of the welcome page reply: {error, result:[…]})
 */
public class WelcomeRoot {
    private boolean error;
    private List<Welcome_result> result;

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public List<Welcome_result> getResult() {
        return result;
    }

    public void setResult(List<Welcome_result> result) {
        this.result = result;
    }
}
