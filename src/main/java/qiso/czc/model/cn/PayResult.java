/*
 * Parses the raw result string once in the constructor; the getters then only return the three
 * stored fields.
 */
package qiso.czc.model.cn;

/**
 * 支付宝支付结果: 由结果字符串 resultStatus={..};result={..};memo={..} 解析
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        // Each ';'-separated part is matched by how it starts; resultStatus must be tested before
        // result, since a resultStatus part also starts with result. A part matching no key is
        // skipped, and a repeated key keeps its later value.
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = valueOf(part, "result");
            } else if (part.startsWith("memo")) {
                memo = valueOf(part, "memo");
            }
        }
    }

    /**
     * Takes the text between key={ and the last }; for "result={ok}" start is 0, the prefix is 8
     * long and end is 10, giving "ok", while "memo={}" gives an empty string.
     */
    private static String valueOf(String part, String key) {
        String prefix = key + "={";
        int start = part.indexOf(prefix);
        int end = part.lastIndexOf("}");
        // A missing prefix or closing brace gives an empty string, whereas a key absent from the
        // input leaves its field null.
        if (start < 0 || end < start + prefix.length()) {
            return "";
        }
        return part.substring(start + prefix.length(), end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
