package com.valsavia.mta.util;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

@Keep
public class ResultBean implements Serializable {
    /**
     * Fixed so that serialized instances stay readable after the class is rebuilt.
     */
    private static final long serialVersionUID = 5507665592182407382L;
    public static final int CODE_SUC = 200;
    public static final int CODE_FAIL = -1;

    /**
     * Expose marks the fields read from and written to JSON. Keep stops shrinking from renaming
     * them, so the snake_case names have to stay as they are.
     */
    @Expose
    private int result_code;
    @Expose
    private String result_data;

    public ResultBean() {
    }

    public int getResult_code() {
        return result_code;
    }

    public String getResult_data() {
        return result_data;
    }

    public void setResult_code(int result_code) {
        this.result_code = result_code;
    }

    public void setResult_data(String result_data) {
        this.result_data = result_data;
    }

    @Override
    public String toString() {
        return "ResultBean [result_code=" + this.result_code + ", result_data=" + this.result_data + "]";
    }

    public ResultBean(int result_code, String result_data) {
        this.result_code = result_code;
        this.result_data = result_data;
    }
}
