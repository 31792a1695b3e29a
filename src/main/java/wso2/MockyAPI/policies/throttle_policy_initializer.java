/*
 * Builds the gateway's table of throttle policies and starts throttling work as child calls on the
 * Ballerina strand scheduler. initThrottlePolicies schedules two local calls on the current
 * strand, first the throttle subscription set-up and then the throttling JMS listener. Each call
 * goes through a small static lambda that takes the child strand from args[0]. getDeployedPolicies
 * returns a JSON-typed map from a policy key to a map of count, unitTime, timeUnit and
 * stopOnQuota. Both public methods follow one resumable pattern: pop a saved frame from
 * $strand.frames when $strand.resumeIndex is positive, jump to the saved state, and push a new
 * frame when they stop early, so each resume must find on top the frame its own suspension pushed.
 */
package wso2.MockyAPI.policies;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.FutureValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

import wso2.MockyAPI.___init;
import wso2.MockyAPI.getDeployedPoliciesFrame;
import wso2.MockyAPI.initThrottlePoliciesFrame;
import wso2.gateway.C_.src.gateway.services.throttle_event_listener;
import wso2.gateway.C_.src.gateway.utils.throttle_util;

/**
 * Only static methods and no fields, so all state that lives between a suspension and its resume
 * is kept in the frames pushed onto the Strand, not in this class.
 */
public class throttle_policy_initializer {

    /**
     * Starts the subscription and listener calls and gives back result, which is null on a run
     * that schedules both without yielding. It throws the cancelled-future error before touching
     * the frame stack, so a cancelled strand leaves any saved frame in place.
     */
    public static Object initThrottlePolicies(Strand $strand) {
        // The cancel check comes before the restore block, so a cancelled strand never pops a
        // frame and never schedules a child call.
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // These three locals are the only values that must survive a yield. They stay null on a
        // fresh call and are refilled only from a restored frame.
        FutureValue subscriptionFuture = null;
        FutureValue listenerFuture = null;
        Object result = null;
        int $labelIndex = 0;
        // A positive resumeIndex means an earlier yield pushed a frame. The pre-decrement here
        // pairs with the post-increment at the push: with one saved frame, resumeIndex drops from
        // 1 to 0 and slot 0 is read.
        if ($strand.resumeIndex > 0) {
            // The cast assumes the top frame was pushed by this method. If a frame of another type
            // sits at that index, a ClassCastException is thrown before any state is used.
            initThrottlePoliciesFrame f = (initThrottlePoliciesFrame) $strand.frames[--$strand.resumeIndex];
            result = f._0;
            subscriptionFuture = f._1;
            listenerFuture = f._4;
            // The restored state picks the case below. With no frame it stays 0, which enters the
            // subscription step.
            $labelIndex = f.state;
        }
        // The cases fall through on purpose. State 0 or 1 schedules the subscription, then the
        // listener, then returns. Resuming at state 2 skips the subscription and schedules only
        // the listener. States 3 to 5 return the restored result at once.
        switch ($labelIndex) {
            case 0:
            case 1:
                // Initialize throttle subscription
                $labelIndex = 1;
                // Runs the lock-store check for the name global against this strand before the
                // first child call. The same check is repeated before the second call, because a
                // resume at state 2 starts there and skips this line.
                ___init.LOCK_STORE.panicIfInLock("global", $strand);
                // Schedules the subscription lambda as a local child of this strand, with typeNull
                // as the declared return type. The lambda casts args[0] to Strand, so the
                // one-element argument array must keep slot 0 for the strand.
                subscriptionFuture = $strand.scheduler.scheduleLocal(new Object[1],
                        new FPValue<>(throttle_policy_initializer::$initializeThrottleSubscription$lambda$0$, null,
                        false), $strand, BTypes.typeNull);
                // If the strand yielded, control leaves the switch with $labelIndex still 1, and
                // the frame is saved below. A later resume then re-enters case 1 rather than case
                // 2.
                if ($strand.isYielded()) {
                    break;
                }
            case 2:
                // Start the throttling JMS listener
                $labelIndex = 2;
                // The lock check is repeated here so that a resume at state 2, which jumps
                // straight to this case, still runs it before scheduling.
                ___init.LOCK_STORE.panicIfInLock("global", $strand);
                // Schedules the listener lambda the same way, with typeBoolean as the declared
                // return type. Its future is kept in listenerFuture, which the save code writes to
                // field _4.
                listenerFuture = $strand.scheduler.scheduleLocal(new Object[1],
                        new FPValue<>(throttle_policy_initializer::$initiateThrottlingJmsListener$lambda$1$, null,
                        false), $strand, BTypes.typeBoolean);
                // A yield here saves state 2, so a resume schedules only the listener and does not
                // start the subscription a second time.
                if ($strand.isYielded()) {
                    break;
                }
                // The two futures are never read in this method. They are only carried through the
                // frame, and the method returns null.
                result = null;
            // No path in this method sets $labelIndex to 3, 4 or 5. These cases are reached only
            // from a restored frame that already carries one of those states, and they return its
            // saved result without scheduling anything.
            case 3:
                return result;
            case 4:
                return result;
            case 5:
                return result;
            // Any other restored state, for example a negative or out-of-range one, breaks to the
            // save code below. That code pushes the frame back with the same state and returns the
            // restored result.
            default:
                break;
        }
        // Suspended: keep the locals in the strand frame
        initThrottlePoliciesFrame f = new initThrottlePoliciesFrame();
        // This mapping must mirror the restore block: result to _0, subscriptionFuture to _1,
        // listenerFuture to _4. Fields _2 and _3 are skipped. If one side is changed without the
        // other, the wrong local comes back on resume.
        f._0 = result;
        f._1 = subscriptionFuture;
        f._4 = listenerFuture;
        f.state = $labelIndex;
        // Writes at the current resumeIndex and then increments it, the mirror of the
        // pre-decrement pop above. A caller that re-enters this method relies on this frame being
        // on top.
        $strand.frames[$strand.resumeIndex++] = f;
        // While suspended this returns whatever result holds. The caller has to check whether the
        // strand yielded rather than rely on the return value.
        return result;
    }

    /**
     * Returns the policy map built in case 0 on a fresh call, so that path never returns null. On
     * a resume, states 1 to 3 skip the build and return whatever policies the frame held. Any
     * other state pushes the frame again and returns that same value. No step here yields, so a
     * fresh call never pushes a frame. The cancel check runs first and throws before any frame is
     * popped.
     */
    public static MapValue getDeployedPolicies(Strand $strand) {
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Locals carried through the strand frame
        MapValue temp0 = null;
        // None of the temp locals is read or written by case 0. They are only copied in from a
        // frame and back out to one, so on a fresh call they keep their default values of null, 0
        // and false.
        MapValue temp1 = null;
        // From temp1 onward the locals repeat one type pattern in groups of eighteen: MapValue,
        // long, Object, long, String, long, Object, long, String, String, Object, String, String,
        // boolean, Object, boolean, String, String. There are eleven groups, up to temp198.
        long temp2 = 0;
        Object temp3 = null;
        long temp4 = 0;
        String temp5 = null;
        long temp6 = 0;
        Object temp7 = null;
        long temp8 = 0;
        String temp9 = null;
        String temp10 = null;
        Object temp11 = null;
        String temp12 = null;
        String temp13 = null;
        boolean temp14 = false;
        Object temp15 = null;
        boolean temp16 = false;
        String temp17 = null;
        String temp18 = null;
        MapValue temp19 = null;
        long temp20 = 0;
        Object temp21 = null;
        long temp22 = 0;
        String temp23 = null;
        long temp24 = 0;
        Object temp25 = null;
        long temp26 = 0;
        String temp27 = null;
        String temp28 = null;
        Object temp29 = null;
        String temp30 = null;
        String temp31 = null;
        boolean temp32 = false;
        Object temp33 = null;
        boolean temp34 = false;
        String temp35 = null;
        String temp36 = null;
        MapValue temp37 = null;
        long temp38 = 0;
        Object temp39 = null;
        long temp40 = 0;
        String temp41 = null;
        long temp42 = 0;
        Object temp43 = null;
        long temp44 = 0;
        String temp45 = null;
        String temp46 = null;
        Object temp47 = null;
        String temp48 = null;
        String temp49 = null;
        boolean temp50 = false;
        Object temp51 = null;
        boolean temp52 = false;
        String temp53 = null;
        String temp54 = null;
        MapValue temp55 = null;
        long temp56 = 0;
        Object temp57 = null;
        long temp58 = 0;
        String temp59 = null;
        long temp60 = 0;
        Object temp61 = null;
        long temp62 = 0;
        String temp63 = null;
        String temp64 = null;
        Object temp65 = null;
        String temp66 = null;
        String temp67 = null;
        boolean temp68 = false;
        Object temp69 = null;
        boolean temp70 = false;
        String temp71 = null;
        String temp72 = null;
        MapValue temp73 = null;
        long temp74 = 0;
        Object temp75 = null;
        long temp76 = 0;
        String temp77 = null;
        long temp78 = 0;
        Object temp79 = null;
        long temp80 = 0;
        String temp81 = null;
        String temp82 = null;
        Object temp83 = null;
        String temp84 = null;
        String temp85 = null;
        boolean temp86 = false;
        Object temp87 = null;
        boolean temp88 = false;
        String temp89 = null;
        String temp90 = null;
        MapValue temp91 = null;
        long temp92 = 0;
        Object temp93 = null;
        long temp94 = 0;
        String temp95 = null;
        long temp96 = 0;
        Object temp97 = null;
        long temp98 = 0;
        String temp99 = null;
        String temp100 = null;
        Object temp101 = null;
        String temp102 = null;
        String temp103 = null;
        boolean temp104 = false;
        Object temp105 = null;
        boolean temp106 = false;
        String temp107 = null;
        String temp108 = null;
        MapValue temp109 = null;
        long temp110 = 0;
        Object temp111 = null;
        long temp112 = 0;
        String temp113 = null;
        long temp114 = 0;
        Object temp115 = null;
        long temp116 = 0;
        String temp117 = null;
        String temp118 = null;
        Object temp119 = null;
        String temp120 = null;
        String temp121 = null;
        boolean temp122 = false;
        Object temp123 = null;
        boolean temp124 = false;
        String temp125 = null;
        String temp126 = null;
        MapValue temp127 = null;
        long temp128 = 0;
        Object temp129 = null;
        long temp130 = 0;
        String temp131 = null;
        long temp132 = 0;
        Object temp133 = null;
        long temp134 = 0;
        String temp135 = null;
        String temp136 = null;
        Object temp137 = null;
        String temp138 = null;
        String temp139 = null;
        boolean temp140 = false;
        Object temp141 = null;
        boolean temp142 = false;
        String temp143 = null;
        String temp144 = null;
        MapValue temp145 = null;
        long temp146 = 0;
        Object temp147 = null;
        long temp148 = 0;
        String temp149 = null;
        long temp150 = 0;
        Object temp151 = null;
        long temp152 = 0;
        String temp153 = null;
        String temp154 = null;
        Object temp155 = null;
        String temp156 = null;
        String temp157 = null;
        boolean temp158 = false;
        Object temp159 = null;
        boolean temp160 = false;
        String temp161 = null;
        String temp162 = null;
        MapValue temp163 = null;
        long temp164 = 0;
        Object temp165 = null;
        long temp166 = 0;
        String temp167 = null;
        long temp168 = 0;
        Object temp169 = null;
        long temp170 = 0;
        String temp171 = null;
        String temp172 = null;
        Object temp173 = null;
        String temp174 = null;
        String temp175 = null;
        boolean temp176 = false;
        Object temp177 = null;
        boolean temp178 = false;
        String temp179 = null;
        String temp180 = null;
        MapValue temp181 = null;
        long temp182 = 0;
        Object temp183 = null;
        long temp184 = 0;
        String temp185 = null;
        long temp186 = 0;
        Object temp187 = null;
        long temp188 = 0;
        String temp189 = null;
        String temp190 = null;
        Object temp191 = null;
        String temp192 = null;
        String temp193 = null;
        boolean temp194 = false;
        Object temp195 = null;
        boolean temp196 = false;
        String temp197 = null;
        String temp198 = null;
        // policies is the one local that is returned. It travels in frame field _0 and is null
        // unless case 0 builds it or a frame supplies it.
        MapValue policies = null;
        int $labelIndex = 0;
        // A positive resumeIndex means a frame of this method's type is expected on top. The
        // pre-decrement pops it, so one saved frame at slot 0 moves resumeIndex from 1 to 0.
        if ($strand.resumeIndex > 0) {
            // The cast fails with a ClassCastException if the top frame belongs to another method,
            // before any local is restored.
            getDeployedPoliciesFrame f = (getDeployedPoliciesFrame) $strand.frames[--$strand.resumeIndex];
            policies = f._0;
            temp0 = f._1;
            // Frame field numbers skip some indices: temp0 is at _1 but temp1 is at _3. The gaps
            // repeat every 25 fields, with temp18 at _27, temp36 at _52 and temp54 at _77. The
            // save block in the default case must use exactly these indices, or values land in the
            // wrong locals on resume.
            temp1 = f._3;
            temp2 = f._5;
            temp3 = f._6;
            temp4 = f._7;
            temp5 = f._9;
            temp6 = f._10;
            temp7 = f._11;
            temp8 = f._12;
            temp9 = f._14;
            temp10 = f._15;
            temp11 = f._16;
            temp12 = f._17;
            temp13 = f._19;
            temp14 = f._20;
            temp15 = f._21;
            temp16 = f._22;
            temp17 = f._24;
            temp18 = f._27;
            temp19 = f._28;
            temp20 = f._30;
            temp21 = f._31;
            temp22 = f._32;
            temp23 = f._34;
            temp24 = f._35;
            temp25 = f._36;
            temp26 = f._37;
            temp27 = f._39;
            temp28 = f._40;
            temp29 = f._41;
            temp30 = f._42;
            temp31 = f._44;
            temp32 = f._45;
            temp33 = f._46;
            temp34 = f._47;
            temp35 = f._49;
            temp36 = f._52;
            temp37 = f._53;
            temp38 = f._55;
            temp39 = f._56;
            temp40 = f._57;
            temp41 = f._59;
            temp42 = f._60;
            temp43 = f._61;
            temp44 = f._62;
            temp45 = f._64;
            temp46 = f._65;
            temp47 = f._66;
            temp48 = f._67;
            temp49 = f._69;
            temp50 = f._70;
            temp51 = f._71;
            temp52 = f._72;
            temp53 = f._74;
            temp54 = f._77;
            temp55 = f._78;
            temp56 = f._80;
            temp57 = f._81;
            temp58 = f._82;
            temp59 = f._84;
            temp60 = f._85;
            temp61 = f._86;
            temp62 = f._87;
            temp63 = f._89;
            temp64 = f._90;
            temp65 = f._91;
            temp66 = f._92;
            temp67 = f._94;
            temp68 = f._95;
            temp69 = f._96;
            temp70 = f._97;
            temp71 = f._99;
            temp72 = f._102;
            temp73 = f._103;
            temp74 = f._105;
            temp75 = f._106;
            temp76 = f._107;
            temp77 = f._109;
            temp78 = f._110;
            temp79 = f._111;
            temp80 = f._112;
            temp81 = f._114;
            temp82 = f._115;
            temp83 = f._116;
            temp84 = f._117;
            temp85 = f._119;
            temp86 = f._120;
            temp87 = f._121;
            temp88 = f._122;
            temp89 = f._124;
            temp90 = f._127;
            temp91 = f._128;
            temp92 = f._130;
            temp93 = f._131;
            temp94 = f._132;
            temp95 = f._134;
            temp96 = f._135;
            temp97 = f._136;
            temp98 = f._137;
            temp99 = f._139;
            temp100 = f._140;
            temp101 = f._141;
            temp102 = f._142;
            temp103 = f._144;
            temp104 = f._145;
            temp105 = f._146;
            temp106 = f._147;
            temp107 = f._149;
            temp108 = f._152;
            temp109 = f._153;
            temp110 = f._155;
            temp111 = f._156;
            temp112 = f._157;
            temp113 = f._159;
            temp114 = f._160;
            temp115 = f._161;
            temp116 = f._162;
            temp117 = f._164;
            temp118 = f._165;
            temp119 = f._166;
            temp120 = f._167;
            temp121 = f._169;
            temp122 = f._170;
            temp123 = f._171;
            temp124 = f._172;
            temp125 = f._174;
            temp126 = f._177;
            temp127 = f._178;
            temp128 = f._180;
            temp129 = f._181;
            temp130 = f._182;
            temp131 = f._184;
            temp132 = f._185;
            temp133 = f._186;
            temp134 = f._187;
            temp135 = f._189;
            temp136 = f._190;
            temp137 = f._191;
            temp138 = f._192;
            temp139 = f._194;
            temp140 = f._195;
            temp141 = f._196;
            temp142 = f._197;
            temp143 = f._199;
            temp144 = f._202;
            temp145 = f._203;
            temp146 = f._205;
            temp147 = f._206;
            temp148 = f._207;
            temp149 = f._209;
            temp150 = f._210;
            temp151 = f._211;
            temp152 = f._212;
            temp153 = f._214;
            temp154 = f._215;
            temp155 = f._216;
            temp156 = f._217;
            temp157 = f._219;
            temp158 = f._220;
            temp159 = f._221;
            temp160 = f._222;
            temp161 = f._224;
            temp162 = f._227;
            temp163 = f._228;
            temp164 = f._230;
            temp165 = f._231;
            temp166 = f._232;
            temp167 = f._234;
            temp168 = f._235;
            temp169 = f._236;
            temp170 = f._237;
            temp171 = f._239;
            temp172 = f._240;
            temp173 = f._241;
            temp174 = f._242;
            temp175 = f._244;
            temp176 = f._245;
            temp177 = f._246;
            temp178 = f._247;
            temp179 = f._249;
            temp180 = f._252;
            temp181 = f._253;
            temp182 = f._255;
            temp183 = f._256;
            temp184 = f._257;
            temp185 = f._259;
            temp186 = f._260;
            temp187 = f._261;
            temp188 = f._262;
            temp189 = f._264;
            temp190 = f._265;
            temp191 = f._266;
            temp192 = f._267;
            temp193 = f._269;
            temp194 = f._270;
            temp195 = f._271;
            temp196 = f._272;
            temp197 = f._274;
            temp198 = f._277;
            // The restored state decides below whether the map is rebuilt (0), the saved value is
            // returned (1 to 3), or the frame is pushed again (anything else).
            $labelIndex = f.state;
        }
        // Only case 0 does work. It has no break, so after building the map it falls into case 1,
        // whose break leads to the single return at the end.
        switch ($labelIndex) {
            case 0:
                // The outer map and every nested policy map use a map type over typeJSON. That
                // lets the nested maps, Long counts, the String unit and the Boolean flag all be
                // stored as values.
                MapValue policyMap = new MapValueImpl<>(new BMapType(BTypes.typeJSON));

                // Application Policy: 50 per minute
                MapValue app50PerMinPolicy = new MapValueImpl<>(new BMapType(BTypes.typeJSON));
                // anyToInt on a Long gives back the same integer, so count here is the Long 50.
                // All eleven policies store the same four keys with unitTime 1, timeUnit min and
                // stopOnQuota true. Only count differs between them.
                MapUtils.handleMapStore(app50PerMinPolicy, "count", Long.valueOf(TypeChecker.anyToInt(Long.valueOf(50L))));
                MapUtils.handleMapStore(app50PerMinPolicy, "unitTime", Long.valueOf(TypeChecker.anyToInt(Long.valueOf(1L))));
                // With unitTime 1 and timeUnit min, the window for this entry is one minute,
                // giving a limit of count 50 per one-minute window.
                MapUtils.handleMapStore(app50PerMinPolicy, "timeUnit", "min");
                // stopOnQuota is true in every policy in this map. No entry sets it to false.
                MapUtils.handleMapStore(app50PerMinPolicy, "stopOnQuota", Boolean.valueOf(true));
                // Keys carry a prefix for their group: app_ for application, sub_ for subscription
                // and res_ for resource. All eleven keys are distinct, so no store overwrites an
                // earlier one.
                MapUtils.handleMapStore(policyMap, "app_50PerMin", app50PerMinPolicy);

                // Application Policy: 20 per minute
                MapValue app20PerMinPolicy = new MapValueImpl<>(new BMapType(BTypes.typeJSON));
                MapUtils.handleMapStore(app20PerMinPolicy, "count", Long.valueOf(TypeChecker.anyToInt(Long.valueOf(20L))));
                MapUtils.handleMapStore(app20PerMinPolicy, "unitTime", Long.valueOf(TypeChecker.anyToInt(Long.valueOf(1L))));
                MapUtils.handleMapStore(app20PerMinPolicy, "timeUnit", "min");
                MapUtils.handleMapStore(app20PerMinPolicy, "stopOnQuota", Boolean.valueOf(true));
                // app_20PerMin and app_10PerMin differ from app_50PerMin only in count, 20 and 10,
                // within the same one-minute window.
                MapUtils.handleMapStore(policyMap, "app_20PerMin", app20PerMinPolicy);

                // Application Policy: 10 per minute
                MapValue app10PerMinPolicy = new MapValueImpl<>(new BMapType(BTypes.typeJSON));
                MapUtils.handleMapStore(app10PerMinPolicy, "count", Long.valueOf(TypeChecker.anyToInt(Long.valueOf(10L))));
                MapUtils.handleMapStore(app10PerMinPolicy, "unitTime", Long.valueOf(TypeChecker.anyToInt(Long.valueOf(1L))));
                MapUtils.handleMapStore(app10PerMinPolicy, "timeUnit", "min");
                MapUtils.handleMapStore(app10PerMinPolicy, "stopOnQuota", Boolean.valueOf(true));
                MapUtils.handleMapStore(policyMap, "app_10PerMin", app10PerMinPolicy);

                // Subscription Policy: Gold Tier
                MapValue subGoldPolicy = new MapValueImpl<>(new BMapType(BTypes.typeJSON));
                // The subscription tiers descend in count: Gold 5000, Silver 2000, Bronze 1000,
                // then 500 for both Unauthenticated and Default.
                MapUtils.handleMapStore(subGoldPolicy, "count", Long.valueOf(TypeChecker.anyToInt(Long.valueOf(5000L))));
                MapUtils.handleMapStore(subGoldPolicy, "unitTime", Long.valueOf(TypeChecker.anyToInt(Long.valueOf(1L))));
                MapUtils.handleMapStore(subGoldPolicy, "timeUnit", "min");
                MapUtils.handleMapStore(subGoldPolicy, "stopOnQuota", Boolean.valueOf(true));
                MapUtils.handleMapStore(policyMap, "sub_Gold", subGoldPolicy);

                // Subscription Policy: Silver Tier
                MapValue subSilverPolicy = new MapValueImpl<>(new BMapType(BTypes.typeJSON));
                MapUtils.handleMapStore(subSilverPolicy, "count", Long.valueOf(TypeChecker.anyToInt(Long.valueOf(2000L))));
                MapUtils.handleMapStore(subSilverPolicy, "unitTime", Long.valueOf(TypeChecker.anyToInt(Long.valueOf(1L))));
                MapUtils.handleMapStore(subSilverPolicy, "timeUnit", "min");
                MapUtils.handleMapStore(subSilverPolicy, "stopOnQuota", Boolean.valueOf(true));
                MapUtils.handleMapStore(policyMap, "sub_Silver", subSilverPolicy);

                // Subscription Policy: Bronze Tier
                MapValue subBronzePolicy = new MapValueImpl<>(new BMapType(BTypes.typeJSON));
                MapUtils.handleMapStore(subBronzePolicy, "count", Long.valueOf(TypeChecker.anyToInt(Long.valueOf(1000L))));
                MapUtils.handleMapStore(subBronzePolicy, "unitTime", Long.valueOf(TypeChecker.anyToInt(Long.valueOf(1L))));
                MapUtils.handleMapStore(subBronzePolicy, "timeUnit", "min");
                MapUtils.handleMapStore(subBronzePolicy, "stopOnQuota", Boolean.valueOf(true));
                MapUtils.handleMapStore(policyMap, "sub_Bronze", subBronzePolicy);

                // Subscription Policy: Unauthenticated Tier
                MapValue subUnauthenticatedPolicy = new MapValueImpl<>(new BMapType(BTypes.typeJSON));
                // Unauthenticated and Default hold the same values, count 500 per one minute. They
                // are still stored as two separate map objects under different keys, so changing
                // one does not change the other.
                MapUtils.handleMapStore(subUnauthenticatedPolicy, "count", Long.valueOf(TypeChecker.anyToInt(Long.valueOf(500L))));
                MapUtils.handleMapStore(subUnauthenticatedPolicy, "unitTime", Long.valueOf(TypeChecker.anyToInt(Long.valueOf(1L))));
                MapUtils.handleMapStore(subUnauthenticatedPolicy, "timeUnit", "min");
                MapUtils.handleMapStore(subUnauthenticatedPolicy, "stopOnQuota", Boolean.valueOf(true));
                MapUtils.handleMapStore(policyMap, "sub_Unauthenticated", subUnauthenticatedPolicy);

                // Subscription Policy: Default Tier
                MapValue subDefaultPolicy = new MapValueImpl<>(new BMapType(BTypes.typeJSON));
                MapUtils.handleMapStore(subDefaultPolicy, "count", Long.valueOf(TypeChecker.anyToInt(Long.valueOf(500L))));
                MapUtils.handleMapStore(subDefaultPolicy, "unitTime", Long.valueOf(TypeChecker.anyToInt(Long.valueOf(1L))));
                MapUtils.handleMapStore(subDefaultPolicy, "timeUnit", "min");
                MapUtils.handleMapStore(subDefaultPolicy, "stopOnQuota", Boolean.valueOf(true));
                MapUtils.handleMapStore(policyMap, "sub_Default", subDefaultPolicy);

                // Resource Policy: 50k per minute
                MapValue res50kPerMinPolicy = new MapValueImpl<>(new BMapType(BTypes.typeJSON));
                // The resource counts are 50000, 20000 and 10000 per one minute. Because count is
                // stored as a Long, values far above these fit without overflow.
                MapUtils.handleMapStore(res50kPerMinPolicy, "count", Long.valueOf(TypeChecker.anyToInt(Long.valueOf(50000L))));
                MapUtils.handleMapStore(res50kPerMinPolicy, "unitTime", Long.valueOf(TypeChecker.anyToInt(Long.valueOf(1L))));
                MapUtils.handleMapStore(res50kPerMinPolicy, "timeUnit", "min");
                MapUtils.handleMapStore(res50kPerMinPolicy, "stopOnQuota", Boolean.valueOf(true));
                MapUtils.handleMapStore(policyMap, "res_50kPerMin", res50kPerMinPolicy);

                // Resource Policy: 20k per minute
                MapValue res20kPerMinPolicy = new MapValueImpl<>(new BMapType(BTypes.typeJSON));
                MapUtils.handleMapStore(res20kPerMinPolicy, "count", Long.valueOf(TypeChecker.anyToInt(Long.valueOf(20000L))));
                MapUtils.handleMapStore(res20kPerMinPolicy, "unitTime", Long.valueOf(TypeChecker.anyToInt(Long.valueOf(1L))));
                MapUtils.handleMapStore(res20kPerMinPolicy, "timeUnit", "min");
                MapUtils.handleMapStore(res20kPerMinPolicy, "stopOnQuota", Boolean.valueOf(true));
                MapUtils.handleMapStore(policyMap, "res_20kPerMin", res20kPerMinPolicy);

                // Resource Policy: 10k per minute
                MapValue res10kPerMinPolicy = new MapValueImpl<>(new BMapType(BTypes.typeJSON));
                MapUtils.handleMapStore(res10kPerMinPolicy, "count", Long.valueOf(TypeChecker.anyToInt(Long.valueOf(10000L))));
                MapUtils.handleMapStore(res10kPerMinPolicy, "unitTime", Long.valueOf(TypeChecker.anyToInt(Long.valueOf(1L))));
                MapUtils.handleMapStore(res10kPerMinPolicy, "timeUnit", "min");
                MapUtils.handleMapStore(res10kPerMinPolicy, "stopOnQuota", Boolean.valueOf(true));
                MapUtils.handleMapStore(policyMap, "res_10kPerMin", res10kPerMinPolicy);
                // Assigns the finished map to policies. Control then falls through into case 1,
                // whose break leads to the return at the end of the method.
                policies = policyMap;
            // Cases 1 to 3 do no work. On a resume with one of these states, the map is not
            // rebuilt, and the method returns the policies taken from frame field _0, which can be
            // null if the saved frame held none.
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            // Reached only from a restored frame whose state is outside 0 to 3. The locals are
            // saved again with the same state, so the frame stays on the stack for a later resume.
            default:
                // Unknown state: keep the locals in the strand frame
                getDeployedPoliciesFrame f = new getDeployedPoliciesFrame();
                // Each assignment here must use the same field as the matching line of the restore
                // block. For example, temp1 goes to _3 and temp198 goes to _277, not to
                // consecutive numbers.
                f._0 = policies;
                f._1 = temp0;
                f._3 = temp1;
                f._5 = temp2;
                f._6 = temp3;
                f._7 = temp4;
                f._9 = temp5;
                f._10 = temp6;
                f._11 = temp7;
                f._12 = temp8;
                f._14 = temp9;
                f._15 = temp10;
                f._16 = temp11;
                f._17 = temp12;
                f._19 = temp13;
                f._20 = temp14;
                f._21 = temp15;
                f._22 = temp16;
                f._24 = temp17;
                f._27 = temp18;
                f._28 = temp19;
                f._30 = temp20;
                f._31 = temp21;
                f._32 = temp22;
                f._34 = temp23;
                f._35 = temp24;
                f._36 = temp25;
                f._37 = temp26;
                f._39 = temp27;
                f._40 = temp28;
                f._41 = temp29;
                f._42 = temp30;
                f._44 = temp31;
                f._45 = temp32;
                f._46 = temp33;
                f._47 = temp34;
                f._49 = temp35;
                f._52 = temp36;
                f._53 = temp37;
                f._55 = temp38;
                f._56 = temp39;
                f._57 = temp40;
                f._59 = temp41;
                f._60 = temp42;
                f._61 = temp43;
                f._62 = temp44;
                f._64 = temp45;
                f._65 = temp46;
                f._66 = temp47;
                f._67 = temp48;
                f._69 = temp49;
                f._70 = temp50;
                f._71 = temp51;
                f._72 = temp52;
                f._74 = temp53;
                f._77 = temp54;
                f._78 = temp55;
                f._80 = temp56;
                f._81 = temp57;
                f._82 = temp58;
                f._84 = temp59;
                f._85 = temp60;
                f._86 = temp61;
                f._87 = temp62;
                f._89 = temp63;
                f._90 = temp64;
                f._91 = temp65;
                f._92 = temp66;
                f._94 = temp67;
                f._95 = temp68;
                f._96 = temp69;
                f._97 = temp70;
                f._99 = temp71;
                f._102 = temp72;
                f._103 = temp73;
                f._105 = temp74;
                f._106 = temp75;
                f._107 = temp76;
                f._109 = temp77;
                f._110 = temp78;
                f._111 = temp79;
                f._112 = temp80;
                f._114 = temp81;
                f._115 = temp82;
                f._116 = temp83;
                f._117 = temp84;
                f._119 = temp85;
                f._120 = temp86;
                f._121 = temp87;
                f._122 = temp88;
                f._124 = temp89;
                f._127 = temp90;
                f._128 = temp91;
                f._130 = temp92;
                f._131 = temp93;
                f._132 = temp94;
                f._134 = temp95;
                f._135 = temp96;
                f._136 = temp97;
                f._137 = temp98;
                f._139 = temp99;
                f._140 = temp100;
                f._141 = temp101;
                f._142 = temp102;
                f._144 = temp103;
                f._145 = temp104;
                f._146 = temp105;
                f._147 = temp106;
                f._149 = temp107;
                f._152 = temp108;
                f._153 = temp109;
                f._155 = temp110;
                f._156 = temp111;
                f._157 = temp112;
                f._159 = temp113;
                f._160 = temp114;
                f._161 = temp115;
                f._162 = temp116;
                f._164 = temp117;
                f._165 = temp118;
                f._166 = temp119;
                f._167 = temp120;
                f._169 = temp121;
                f._170 = temp122;
                f._171 = temp123;
                f._172 = temp124;
                f._174 = temp125;
                f._177 = temp126;
                f._178 = temp127;
                f._180 = temp128;
                f._181 = temp129;
                f._182 = temp130;
                f._184 = temp131;
                f._185 = temp132;
                f._186 = temp133;
                f._187 = temp134;
                f._189 = temp135;
                f._190 = temp136;
                f._191 = temp137;
                f._192 = temp138;
                f._194 = temp139;
                f._195 = temp140;
                f._196 = temp141;
                f._197 = temp142;
                f._199 = temp143;
                f._202 = temp144;
                f._203 = temp145;
                f._205 = temp146;
                f._206 = temp147;
                f._207 = temp148;
                f._209 = temp149;
                f._210 = temp150;
                f._211 = temp151;
                f._212 = temp152;
                f._214 = temp153;
                f._215 = temp154;
                f._216 = temp155;
                f._217 = temp156;
                f._219 = temp157;
                f._220 = temp158;
                f._221 = temp159;
                f._222 = temp160;
                f._224 = temp161;
                f._227 = temp162;
                f._228 = temp163;
                f._230 = temp164;
                f._231 = temp165;
                f._232 = temp166;
                f._234 = temp167;
                f._235 = temp168;
                f._236 = temp169;
                f._237 = temp170;
                f._239 = temp171;
                f._240 = temp172;
                f._241 = temp173;
                f._242 = temp174;
                f._244 = temp175;
                f._245 = temp176;
                f._246 = temp177;
                f._247 = temp178;
                f._249 = temp179;
                f._252 = temp180;
                f._253 = temp181;
                f._255 = temp182;
                f._256 = temp183;
                f._257 = temp184;
                f._259 = temp185;
                f._260 = temp186;
                f._261 = temp187;
                f._262 = temp188;
                f._264 = temp189;
                f._265 = temp190;
                f._266 = temp191;
                f._267 = temp192;
                f._269 = temp193;
                f._270 = temp194;
                f._271 = temp195;
                f._272 = temp196;
                f._274 = temp197;
                f._277 = temp198;
                // The unchanged state is stored back, so a later resume of this frame lands in the
                // default case again.
                f.state = $labelIndex;
                // Pushes at the current resumeIndex and then increments it, matching the
                // pre-decrement pop at entry.
                $strand.frames[$strand.resumeIndex++] = f;
                // Returns the policies restored from the frame. The caller gets a value even
                // though the frame remains pushed.
                return policies;
        }
        // Every path that leaves the switch through a break ends here with the current policies:
        // the new map after case 0, or the frame's value for states 1 to 3.
        return policies;
    }

    /**
     * Target of the FPValue scheduled as the subscription call. It casts args[0] to the child
     * Strand, passes it to throttle_util, and returns that result unchanged. Anything other than a
     * Strand in slot 0 throws a ClassCastException.
     */
    public static Object $initializeThrottleSubscription$lambda$0$(Object[] args) {
        return throttle_util.initializeThrottleSubscription((Strand) args[0]);
    }

    /**
     * Target of the FPValue scheduled as the listener call, declared with typeBoolean at the
     * scheduling site. It casts args[0] to Strand and returns whatever throttle_event_listener
     * gives back.
     */
    public static Object $initiateThrottlingJmsListener$lambda$1$(Object[] args) {
        return throttle_event_listener.initiateThrottlingJmsListener((Strand) args[0]);
    }
}
