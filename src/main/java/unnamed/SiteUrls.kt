/*
 * Picks a server base URL for a numeric id: ids 2, 3, 5 and 6 share one address, 4 and 30 each get
 * their own, and any other id gets the portal default.
 */
package unnamed

// Maps the given id to its server base URL.
fun getBaseUrl(co: Long?): String {
    // A null id throws NullPointerException here before any branch is taken; an id such as 7
    // passes every check and falls through to the portal default.
    return if (co!! != 2L) {
        if (co != 3L) {
            if (co != 5L) {
                if (co != 6L) {
                    if (co == 4L) {
                        "http://172.16.21.129:8080/"
                    } else if (co == 30L) "http://10.0.0.6:8080/" else "https://portal.example/"
                } else {
                    "http://192.168.2.121:8080/"
                }
            } else {
                "http://192.168.2.121:8080/"
            }
        } else "http://192.168.2.121:8080/"
    } else {
        "http://192.168.2.121:8080/"
    }
}
