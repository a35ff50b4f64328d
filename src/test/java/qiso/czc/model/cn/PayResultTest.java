package qiso.czc.model.cn;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The Alipay answer is read by its keys, whatever their order; the payment screens act on resultStatus. */
public class PayResultTest {

    @Test
    public void readsEachPartOfTheAnswer() {
        PayResult paid = new PayResult("resultStatus={9000};result={out_trade_no=1};memo={}");
        assertEquals("9000", paid.getResultStatus());
        assertEquals("out_trade_no=1", paid.getResult());
        PayResult cancelled = new PayResult("memo={用户取消};result={};resultStatus={6001}");
        assertEquals("6001", cancelled.getResultStatus());
        assertEquals("用户取消", cancelled.getMemo());
    }
}
