// Stand-in for the Ballerina standard library's http module: a response, with its status code
// in the field "statusCode".
package ballerina.http;

public class $value$Response extends HttpMessage {

    public $value$Response(long statusCode) {
        super(___init.$type$Response);
        set("statusCode", statusCode);
    }

    public int getStatusCode() {
        return ((Long) get("statusCode")).intValue();
    }
}
