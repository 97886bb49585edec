// Stand-in for the face SDK's liveness settings (outside code that no registry serves): the
// actions asked for, in order.
package com.baidu.idl.face.platform;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class b_2 {
    public static List<LivenessTypeEnum> bqP = new ArrayList<>(Arrays.asList(LivenessTypeEnum.Eye, LivenessTypeEnum.Mouth));
}
