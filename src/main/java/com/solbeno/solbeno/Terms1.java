package com.solbeno.solbeno;

// The terms as shown over Home at each start; Back returns to Home.
public class Terms1 extends Terms {

}
