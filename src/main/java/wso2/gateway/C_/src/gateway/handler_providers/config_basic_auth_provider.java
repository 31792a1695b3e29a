/*
 * Looks up a user's password in the runtime configuration. readPassword joins a fixed prefix, the
 * username and "password" with dots into a config key and reads that key. It keeps every
 * intermediate string in a frame on the strand, so a suspended lookup resumes with the same key.
 */
package wso2.gateway.C_.src.gateway.handler_providers;

import ballerina.config.config;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;

import wso2.gateway.readPasswordFrame;

/**
 * Basic auth provider which uses config files as a means of user store.
 */
public class config_basic_auth_provider {

    // Reads the password of the given user from the "b7a.users.<username>.password" config entry.
    public static String readPassword(Strand $strand, String username, boolean usernameProvided) {
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String specialUserStoreDomain = null;
        String dot = null;
        String domainWithDot = null;
        String domainWithUser = null;
        String secondDot = null;
        String userPrefix = null;
        String passwordSuffix = null;
        String key = null;
        String defaultVal = null;
        String password = null;

        int $state = 0;
        // A positive resumeIndex means this call is a resumption, and the top frame holds the
        // locals and the state saved when the lookup last yielded.
        if ($strand.resumeIndex > 0) {
            readPasswordFrame $frame = (readPasswordFrame) $strand.frames[--$strand.resumeIndex];
            password = $frame._0;
            // The parameters are overwritten from the frame too, so a resumed call uses the
            // username of the suspended call, not the one passed now.
            username = $frame._1;
            usernameProvided = $frame._syn0;
            specialUserStoreDomain = $frame._2;
            dot = $frame._3;
            domainWithDot = $frame._4;
            domainWithUser = $frame._6;
            secondDot = $frame._7;
            userPrefix = $frame._8;
            passwordSuffix = $frame._9;
            key = $frame._10;
            defaultVal = $frame._11;
            $state = $frame.state;
        }
        switch ($state) {
            case 0:
                specialUserStoreDomain = "b7a.users";
                dot = ".";
                domainWithDot = specialUserStoreDomain.concat(dot);
                domainWithUser = domainWithDot.concat(username);
                secondDot = ".";
                userPrefix = domainWithUser.concat(secondDot);
                passwordSuffix = "password";
                // For user alice the key becomes "b7a.users.alice.password". Dots inside the
                // username end up in the key unchanged.
                key = userPrefix.concat(passwordSuffix);
                defaultVal = "";
            case 1:
                // State 1 is recorded before the lookup, so a yield inside it resumes at the
                // lookup instead of rebuilding the key.
                $state = 1;
                // defaultVal is passed as the fallback, so a missing entry reads back as the empty
                // string, which process in the basic auth handler refuses.
                password = config.getAsString($strand, key, true, defaultVal, true);
                if ($strand.isYielded()) {
                    break;
                }
            case 2:
            case 3:
            case 4:
                return password;
            default:
                break;
        }
        // Suspended: keep the state so the call can be resumed.
        readPasswordFrame $frame = new readPasswordFrame();
        $frame._0 = password;
        $frame._1 = username;
        $frame._syn0 = usernameProvided;
        $frame._2 = specialUserStoreDomain;
        $frame._3 = dot;
        $frame._4 = domainWithDot;
        $frame._6 = domainWithUser;
        $frame._7 = secondDot;
        $frame._8 = userPrefix;
        $frame._9 = passwordSuffix;
        $frame._10 = key;
        $frame._11 = defaultVal;
        $frame.state = $state;
        $strand.frames[$strand.resumeIndex++] = $frame;
        // On a yield this returns whatever password holds after the frame is pushed, which is null
        // on a first call.
        return password;
    }
}
