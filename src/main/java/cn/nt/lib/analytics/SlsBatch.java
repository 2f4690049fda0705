/*
 * SlsUploader serializes this with GsonUtils, so the field name list becomes the JSON key.
 */
package cn.nt.lib.analytics;

import java.util.List;

/**
 * Wrapper for SLS events, sent and kept as {"list":[...]}.
 */
public class SlsBatch {
    public List<SlsEventBean> list;
}
